/*
 * Binds a comment action bar made of a LinearLayout root, an EditText and two ImageView buttons,
 * and lets one boolean hide both buttons together. setBtnGone or setVariable stores the flag, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes a
 * locked snapshot of the bits. When either bit is set, it turns the flag into a visibility value
 * and applies it to the share and vote buttons. The EditText is exposed to callers but is never
 * written by these bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class CommentActionBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The EditText has an id but no binding tag, so mapping its id to slot 3 lets mapBindings find
     * it by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText commentActionBarEdt;
    public final LinearLayout commentActionBarRoot;
    public final ImageView commentActionBarShareBtn;
    public final ImageView commentActionBarVoteBtn;
    private boolean mBtnGone;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.commentActionBarEdt, 3);
    }

    public CommentActionBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 vote button, 2 share button, 3 EditText. Only the tagged views
        // have their tags cleared below; the EditText's tag is left as it is.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commentActionBarEdt = (EditText) bindings[3];
        this.commentActionBarRoot = (LinearLayout) bindings[0];
        this.commentActionBarRoot.setTag(null);
        this.commentActionBarShareBtn = (ImageView) bindings[2];
        this.commentActionBarShareBtn.setTag(null);
        this.commentActionBarVoteBtn = (ImageView) bindings[1];
        this.commentActionBarVoteBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bit 1; bit 2 alone still reapplies visibility from the
            // stored mBtnGone.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                // Only id 7 is accepted and every other id returns false. A null or non-Boolean
                // value throws on the cast or on unboxing.
                setBtnGone(((Boolean) variable).booleanValue());
                return true;
            default:
                return false;
        }
    }

    public void setBtnGone(boolean BtnGone) {
        this.mBtnGone = BtnGone;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public boolean getBtnGone() {
        return this.mBtnGone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and reset share one lock, so a setBtnGone call racing with this pass
            // leaves bit 1 set for the next pass.
            this.mDirtyFlags = 0;
        }
        boolean BtnGone = this.mBtnGone;
        int BtnGoneCommentActionBarShareBtnAndroidVisibleGoneCommentActionBarVoteBtnAndroidVisibleGone = 0;
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (BtnGone) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. So setBtnGone(true) followed by a rebind
            // hides both buttons and frees their layout space, and false shows them again.
            if (BtnGone) {
                visibility = 8;
            } else {
                visibility = 0;
            }
            BtnGoneCommentActionBarShareBtnAndroidVisibleGoneCommentActionBarVoteBtnAndroidVisibleGone = visibility;
        }
        if ((dirtyFlags & 3) != 0) {
            // Both buttons always get the same value, so this binding cannot show one while hiding
            // the other.
            this.commentActionBarShareBtn.setVisibility(BtnGoneCommentActionBarShareBtnAndroidVisibleGoneCommentActionBarVoteBtnAndroidVisibleGone);
            this.commentActionBarVoteBtn.setVisibility(BtnGoneCommentActionBarShareBtnAndroidVisibleGoneCommentActionBarVoteBtnAndroidVisibleGone);
        }
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommentActionBarBinding) DataBindingUtil.inflate(inflater, R.layout.comment_action_bar, root, attachToRoot, bindingComponent);
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentActionBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply; bind
        // then checks the root tag.
        return bind(inflater.inflate(R.layout.comment_action_bar, null, false), bindingComponent);
    }

    public static CommentActionBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentActionBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, including a missing tag,
        // throws.
        if ("layout/comment_action_bar_0".equals(view.getTag())) {
            return new CommentActionBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
