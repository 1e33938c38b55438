/*
 * Data binding for the circle_pro_recommend_header layout: a root LinearLayout holding two
 * TextViews, view 1 showing title and view 2 showing content. Each setter stores its string, sets
 * its dirty bit under the instance lock, notifies observers and requests a rebind; executeBindings
 * then takes and clears the bits and sets text only on the views whose own bit or the full-rebind
 * bit is set.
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

import com.app.vipc.BR;
import com.app.vipc.R;

/**
 * Binds the header row of the circle lists: a bold title followed by the content text.
 * Dirty bits: 1 is content, 2 is title and 4 is a full rebind.
 */
public class CircleProRecommendHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Views are indexed in mapping order: 0 is the root, 1 the title view and 2 the content view.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @Nullable
    private String mContent;

    @Nullable
    private String mTitle;

    /**
     * Starts with all bits set; invalidateAll replaces it with 4, and setters OR in 1 or 2.
     */
    private long mDirtyFlags = -1;

    public CircleProRecommendHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped, indices 0 through 2; there are no includes and no views kept
        // only by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks in executeBindings, so title and content are both written
            // again.
            mDirtyFlags = 4L;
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
        switch (variableId) {
            case BR.content:
                // The value must be a String or null; any other type fails the cast.
                setContent((String) variable);
                return true;
            case BR.title:
                setTitle((String) variable);
                return true;
            default:
                // Ids this layout does not declare return false.
                return false;
        }
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.content);
        // Observers learn of the change now; the TextView updates when the rebind runs.
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called after this point marks its bit again
            // for the next pass.
            mDirtyFlags = 0L;
        }
        String content = mContent;
        String title = mTitle;

        // Mask 5 is bits 1 and 4. Example: after only setContent the flags are 1, so content is
        // written here and the title step below is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }

        // Mask 6 is bits 2 and 4.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @NonNull
    public static CircleProRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleProRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleProRecommendHeaderBinding>inflate(inflater, R.layout.circle_pro_recommend_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CircleProRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleProRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_pro_recommend_header, null, false), bindingComponent);
    }

    @NonNull
    public static CircleProRecommendHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleProRecommendHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, a null tag included.
        if (!"layout/circle_pro_recommend_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleProRecommendHeaderBinding(bindingComponent, view);
    }
}
