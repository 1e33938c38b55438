/*
 * Binds the circle post detail layout: a RelativeLayout root, an included comment action bar and a
 * FrameLayout found by id. The included bar is the only observed object (super receives 1), so a
 * change it reports with BR._all marks bit 0 dirty and leads to a rebind. On a full rebind,
 * executeBindings sets the bar's btnGone to true. Every pass ends by rebinding the bar itself.
 */
package com.app.vipc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.vipc.BR;

public class ActivityCirclePostItemDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the comment bar include at 1 and the mask view at
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"comment_action_bar"},
            new int[] {1},
            new int[] {com.app.vipc.R.layout.comment_action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.vipc.R.id.mask, 2);
    }
    // views
    @NonNull
    public final com.app.vipc.databinding.CommentActionBarBinding commentActionBar;
    @NonNull
    public final android.widget.FrameLayout mask;
    @NonNull
    private final android.widget.RelativeLayout container;

    public ActivityCirclePostItemDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field id 0 for the included comment bar, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.commentActionBar = (com.app.vipc.databinding.CommentActionBarBinding) bindings[1];
        setContainedBinding(this.commentActionBar);
        this.mask = (android.widget.FrameLayout) bindings[2];
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind flag and the only one that leads to setting btnGone.
                // Bit 0 comes from the bar's own changes.
                mDirtyFlags = 0x2L;
        }
        // The bar is invalidated as well, so its own views rebind too.
        commentActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the bar counts as pending here.
        if (commentActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the comment bar counted in the constructor's super call; any other
            // id reports no change.
            case 0 :
                return onChangeCommentActionBar((com.app.vipc.databinding.CommentActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentActionBar(com.app.vipc.databinding.CommentActionBarBinding CommentActionBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is recognised. Any other field id from the bar returns
            // false and leaves the flags alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When only bit 0 is set by a bar change, this step is skipped, so btnGone is pushed to
        // the bar only after invalidateAll. This layout never sets it back to false.
        if ((dirtyFlags & 0x2L) != 0) {
            this.commentActionBar.setBtnGone(true);
        }
        // Runs on every pass, so a change the bar reported still gets the bar's views refreshed.
        executeBindingsOn(commentActionBar);
    }

    @NonNull
    public static ActivityCirclePostItemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCirclePostItemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCirclePostItemDetailBinding>inflate(inflater, com.app.vipc.R.layout.activity_circle_post_item_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCirclePostItemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCirclePostItemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This overload inflates with no parent and then checks the root tag in bind.
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_circle_post_item_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCirclePostItemDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCirclePostItemDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_circle_post_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCirclePostItemDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentActionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
