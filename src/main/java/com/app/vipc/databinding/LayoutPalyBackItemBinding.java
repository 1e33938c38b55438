/*
 * Maps the layout_paly_back_item layout onto its root FrameLayout plus a title TextView and a tag
 * ImageView, which it exposes as public fields. It also holds a LiveSignalInfo through setInfo and
 * getInfo. The views are found through the id table built in the static block, and the
 * constructor's invalidateAll marks the binding dirty so that one executeBindings pass runs.
 * executeBindings only takes and clears the dirty flags, so the binding itself sets no text or
 * image on tvTitle or tvPlayBackTag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.LiveSignalInfo;

import com.app.vipc.R;

public class LayoutPalyBackItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views have no binding tags, so mapBindings finds them by their resource ids.
        // It places them in slots 1 and 2, which match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_play_back_tag, 2);
    }

    @NonNull
    private final FrameLayout mItemLayout;

    @NonNull
    public final ImageView tvPlayBackTag;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    private LiveSignalInfo mInfo;

    private long mDirtyFlags = -1;

    public LayoutPalyBackItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Three slots are needed: the tagged root goes in slot 0 and the two views matched by id
        // go in slots 1 and 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mItemLayout = (FrameLayout) bindings[0];
        this.mItemLayout.setTag(null);

        this.tvPlayBackTag = (ImageView) bindings[2];
        // Unlike the root, these two views keep whatever tag the layout gave them, because they
        // were found by id rather than by a binding tag.
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 is the only flag set anywhere in this class. hasPendingBindings therefore
            // reports true only between an invalidateAll call and the next executeBindings pass.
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

            // Id 24 is routed to setInfo through a cast, so any non-null object that is not a
            // LiveSignalInfo throws ClassCastException. Every other id returns false.
            case 24: {
                setInfo((LiveSignalInfo) variable);
                variableSet = true;

                break;
            }
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setInfo(@Nullable LiveSignalInfo Info) {

        // Stores the item for getInfo without touching mDirtyFlags.
        this.mInfo = Info;

    }

    @Nullable
    public LiveSignalInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Resetting the flags to 0 under the lock makes hasPendingBindings return false once a
            // pass has run. The snapshot taken here is not read again.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutPalyBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPalyBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<LayoutPalyBackItemBinding>inflate(inflater, R.layout.layout_paly_back_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPalyBackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPalyBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_paly_back_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPalyBackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPalyBackItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, or construction fails with the tag it does
        // have in the message.
        if (!"layout/layout_paly_back_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPalyBackItemBinding(bindingComponent, view);
    }
}
