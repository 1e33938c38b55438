/*
 * Feeds three values into a settings row: a start Drawable and two strings. Each setter stores its
 * value, marks its dirty bit and asks for a rebind. The next executeBindings takes and clears the
 * flags under the lock, then writes only the views whose own bit or the full-rebind bit is set.
 * setVariable routes BR ids to the same setters, so layout-level binding and direct setter calls
 * behave alike.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.BR;
import com.app.vipc.R;

/**
 * Binds one settings row: icon ivStart and label tvStart at the start, value tvEnd, then the
 * image ivEnd and the arrow ivArrow that callers set themselves.
 * Dirty bits: 1 is ivStart, 2 is tvEnd, 4 is tvStart and 8 is a full rebind.
 */
public class LayoutSettingItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivEnd and ivArrow are found by id and placed in slots 4 and 5; slots 1 to 3 are filled
        // from binding tags on the other views.
        sViewsWithIds.put(R.id.ivEnd, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
    }

    @NonNull
    public final TextView ivArrow;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @Nullable
    private Drawable mIvStart;

    @Nullable
    private String mTvEnd;

    @Nullable
    private String mTvStart;

    /**
     * -1 sets every bit, so all three bound views would be written on the first pass even without
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public LayoutSettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the bound ImageView and the two TextViews at 1 to 3, then
        // ivEnd and ivArrow at 4 and 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Only the tag-mapped views have their binding tag cleared; ivEnd and ivArrow, found by
        // id, keep theirs.
        this.mboundView3.setTag(null);
        this.ivEnd = (ImageView) bindings[4];
        // Cast to TextView despite its name, so the layout's ivArrow view must be a TextView or
        // construction throws ClassCastException.
        this.ivArrow = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and every mask in executeBindings includes it, so all
            // three views refresh.
            mDirtyFlags = 8L;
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
            case BR.ivStart:
                // A value of the wrong type for the id throws ClassCastException here; null passes
                // the cast and reaches the setter.
                setIvStart((Drawable) variable);
                return true;
            case BR.tvEnd:
                setTvEnd((String) variable);
                return true;
            case BR.tvStart:
                setTvStart((String) variable);
                return true;
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            default:
                return false;
        }
    }

    public void setIvStart(@Nullable Drawable IvStart) {
        // The value is stored first and the bit is ORed in afterwards, so two setter calls before
        // the next frame leave both bits set and one pass updates both views.
        this.mIvStart = IvStart;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that ivStart changed; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.ivStart);
        super.requestRebind();
    }

    @Nullable
    public Drawable getIvStart() {
        return mIvStart;
    }

    public void setTvEnd(@Nullable String TvEnd) {
        this.mTvEnd = TvEnd;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.tvEnd);
        super.requestRebind();
    }

    @Nullable
    public String getTvEnd() {
        return mTvEnd;
    }

    public void setTvStart(@Nullable String TvStart) {
        this.mTvStart = TvStart;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.tvStart);
        super.requestRebind();
    }

    @Nullable
    public String getTvStart() {
        return mTvStart;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock; a setter that runs after
            // this point sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable ivStart = mIvStart;
        String tvEnd = mTvEnd;
        String tvStart = mTvStart;

        // 9 is bits 1 and 8. For example, setTvEnd alone leaves the flags at 2, and 2 & 9 is 0, so
        // the icon is left untouched; a null Drawable clears the image.
        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, ivStart);
        }

        // 10 is bits 2 and 8; tvEnd is shown in mboundView3, the view at slot 3.
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, tvEnd);
        }

        // 12 is bits 4 and 8; tvStart goes to mboundView2, so the two labels are not in the same
        // order as their setters.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, tvStart);
        }
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutSettingItemBinding>inflate(inflater, R.layout.layout_setting_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_setting_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other layout's tag throws, so the constructor's casts run only on this
        // layout's root.
        if (!"layout/layout_setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSettingItemBinding(bindingComponent, view);
    }
}
