/*
 * Binds one nullable string to the title TextView of the layout_new_plan_title layout, and shows a
 * built-in default title when the string is null. setText records the change as a bit in
 * mDirtyFlags and asks for a rebind. The framework later calls executeBindings, which takes and
 * clears the flags under the lock and writes the resolved text into the view. The static inflate
 * and bind factories all end in the constructor, after the root view's tag has been checked.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class LayoutNewPlanTitleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mTitleLayout;

    @NonNull
    private final TextView mTitleText;

    @Nullable
    private String mText;

    /**
     * Bit 1 marks a changed text and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the -1 start value with 2, so the first pass always writes the view.
     */
    private long mDirtyFlags = -1;

    public LayoutNewPlanTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // mapBindings collects the two views that carry binding tags into slots 0 and 1. This
        // layout has no includes and no views found by id only, so both static tables are null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.mTitleLayout = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker used only for mapping, which leaves the view's tag
        // free for other use.
        this.mTitleLayout.setTag(null);

        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);

        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Sets only the full-invalidation bit and overwrites any pending text bit. That costs
            // nothing, because bit 2 alone passes the mask 3 in executeBindings and the text is
            // still rewritten.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        final boolean variableSet;

        switch (variableId) {

            // Only this id is accepted, and any other id returns false so the caller knows the
            // variable does not belong to this layout. A value that is not a String throws
            // ClassCastException at the cast.
            case 68: {
                setText((String) variable);
                variableSet = true;

                break;
            }
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setText(@Nullable String Text) {

        this.mText = Text;

        // The bit is raised under the same lock that executeBindings uses to read and reset the
        // flags, so a change made during a pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // The snapshot and the reset happen together, so a setter that runs after this block
            // raises a new bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String mTextJavaLangStringNewmTitleTextAnd = null;
        boolean mTextJavaLangStringNewmTitleText = false;
        String text = mText;

        if ((dirtyFlags & 3L) != 0L) {
            // Example: after setText(null) the flags are 1, and 1 & 3 is nonzero. The text is
            // null, so bit 8 is raised on the local copy and the default title is chosen. After
            // setText("Plans"), bit 4 is raised instead and the view shows "Plans".
            mTextJavaLangStringNewmTitleText = (text) == (null);

            if ((dirtyFlags & 3L) != 0L) {
                if (mTextJavaLangStringNewmTitleText) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        if ((dirtyFlags & 3L) != 0L) {

            // Falls back to the default title when no text is set
            if (mTextJavaLangStringNewmTitleText) {
                mTextJavaLangStringNewmTitleTextAnd = "最新方案";
            } else {
                mTextJavaLangStringNewmTitleTextAnd = text;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, mTextJavaLangStringNewmTitleTextAnd);
        }
    }

    @NonNull
    public static LayoutNewPlanTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewPlanTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<LayoutNewPlanTitleBinding>inflate(inflater, R.layout.layout_new_plan_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNewPlanTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewPlanTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_new_plan_title, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutNewPlanTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewPlanTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that the inflater gives this layout. A view from any other
        // layout, or a view with no tag, fails here, and the tag it does have goes into the
        // message.
        if (!"layout/layout_new_plan_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNewPlanTitleBinding(bindingComponent, view);
    }
}
