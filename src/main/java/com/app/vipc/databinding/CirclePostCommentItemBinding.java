/*
 * Binds one circle post comment, held in a CirclePostItemCommentInfo, onto a row layout of nine
 * views: text fields for nickname, title label, content and post time, an avatar, and a reply
 * block that shows only the first reply. setInfo stores the model, sets bit 0x1 in mDirtyFlags and
 * requests a rebind, and invalidateAll does the same with bit 0x2. executeBindings later takes and
 * clears those flags under the object's lock and, when either bit is set, pushes every derived
 * value into the views in one pass. The static inflate and bind methods create instances, either
 * by inflating circle_post_comment_item or from an existing view that carries the matching layout
 * tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

import java.util.List;

public class CirclePostCommentItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView Content;
    public final CircleImageView HeadPortrait;
    public final TextView NickName;
    public final TextView PostTime;
    public final TextView ReplyContent;
    public final TextView ReplyNickName;
    public final RelativeLayout circleCommentItem;
    public final TextView expert;
    private final LinearLayout replyContainer;
    // variables
    private CirclePostItemCommentInfo mInfo;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2, so the
     * first executeBindings still refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public CirclePostCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots are the view indices of the layout, and 9 is the view count. Slot 0 is the root
        // RelativeLayout, and the reply views sit at slots 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.Content = (TextView) bindings[4];
        // Each view's tag is cleared after lookup because the layout tags are needed only for this
        // mapping. circleCommentItem is tagged again with the model during binding.
        this.Content.setTag(null);
        this.HeadPortrait = (CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.NickName = (TextView) bindings[2];
        this.NickName.setTag(null);
        this.PostTime = (TextView) bindings[5];
        this.PostTime.setTag(null);
        this.ReplyContent = (TextView) bindings[8];
        this.ReplyContent.setTag(null);
        this.ReplyNickName = (TextView) bindings[7];
        this.ReplyNickName.setTag(null);
        this.circleCommentItem = (RelativeLayout) bindings[0];
        this.circleCommentItem.setTag(null);
        this.expert = (TextView) bindings[3];
        this.expert.setTag(null);
        this.replyContainer = (LinearLayout) bindings[6];
        this.replyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped. 0x2 on its own still
                // passes the 0x3 mask in executeBindings, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is handled. Any other id returns false, telling the caller this
        // binding has no such variable.
        switch(variableId) {
            case 24 :
                setInfo((CirclePostItemCommentInfo) variable);
                return true;
        }
        return false;
    }

    public void setInfo(CirclePostItemCommentInfo Info) {
        // Only the flag update is synchronized; the field itself is written outside the lock. The
        // property change for id 24 is reported before the rebind is scheduled.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CirclePostItemCommentInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model after setInfo show up only
        // after another setInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setInfo arriving during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int replyContainerVisibility = 0;
        String replyNickname = null;
        String postTime = null;
        String avatar = null;
        String adminTitle = null;
        CirclePostItemCommentInfo firstReply = null;
        List<CirclePostItemCommentInfo> infoReplies = null;
        String replyNickNameText = null;
        String replyContent = null;
        String infoNickname = null;
        boolean infoUserTitleIsExpert = false;
        boolean infoUserTitleIsAdmin = false;
        String infoContent = null;
        CirclePostItemCommentInfo info = mInfo;
        String expertText = null;
        String stringValueOfInfoPostTime = null;
        CircleBasePostItemInfo.UserTitle infoUserTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value stays null or false: the texts are cleared, the reply
            // block is hidden and the title text ends up empty.
            if (info != null) {
                postTime = info.getPostTime();
                avatar = info.getAvatar();
                infoReplies = info.getReplies();
                infoNickname = info.getNickname();
                infoContent = info.getContent();
                infoUserTitle = info.getUserTitle();
            }
            // String.valueOf on a null time produces the four-character text "null".
            stringValueOfInfoPostTime = String.valueOf(postTime);
            boolean hasReplies = infoReplies != null && !infoReplies.isEmpty();
            // Bits 0x4/0x8 and 0x40/0x80 record which branch of each condition was taken. Only
            // 0x40 (not an expert) is read later, to decide whether the admin check runs.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasReplies) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (infoReplies != null && !infoReplies.isEmpty()) {
                firstReply = infoReplies.get(0);
            }
            if (infoUserTitle != null) {
                infoUserTitleIsExpert = infoUserTitle.isExpert();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (infoUserTitleIsExpert) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // the reply block is only shown when the comment has a non-empty replies list
            if (hasReplies) {
                replyContainerVisibility = View.VISIBLE;
            } else {
                replyContainerVisibility = View.GONE;
            }
            if (firstReply != null) {
                replyNickname = firstReply.getNickname();
                replyContent = firstReply.getContent();
            }
            // Concatenation runs even with no replies, giving the prefix followed by "null", but
            // that text sits in a container set to GONE. For example, a first reply by "Ann" gives
            // the prefix followed by "Ann".
            replyNickNameText = "回复:" + replyNickname;
        }
        // Reached only for users who are not experts, so an expert is never checked for admin.
        if ((dirtyFlags & 0x40L) != 0) {
            if (infoUserTitle != null) {
                infoUserTitleIsAdmin = infoUserTitle.isAdmin();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (infoUserTitleIsAdmin) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (infoUserTitleIsAdmin) {
                adminTitle = " 管理员";
            } else {
                adminTitle = "";
            }
        }
        // Expert takes precedence over admin, so a user flagged as both gets the expert label.
        // With isExpert false and isAdmin true the admin label is used; with both false the text
        // is empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (infoUserTitleIsExpert) {
                expertText = " 特约专家";
            } else {
                expertText = adminTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.Content, infoContent);
            // Avatar display is handed to Common.setViewTag with the model, the avatar value and
            // the placeholder drawable.
            Common.setViewTag(this.HeadPortrait, info, avatar,
                    getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.NickName, infoNickname);
            TextViewBindingAdapter.setText(this.PostTime, stringValueOfInfoPostTime);
            TextViewBindingAdapter.setText(this.ReplyContent, replyContent);
            TextViewBindingAdapter.setText(this.ReplyNickName, replyNickNameText);
            // The root row carries the comment model as its tag, so code holding the row view can
            // recover the comment it shows.
            this.circleCommentItem.setTag(info);
            TextViewBindingAdapter.setText(this.expert, expertText);
            this.replyContainer.setVisibility(replyContainerVisibility);
        }
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding object for it.
        return DataBindingUtil.<CirclePostCommentItemBinding>inflate(inflater, com.app.vipc.R.layout.circle_post_comment_item, root, attachToRoot, bindingComponent);
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting view.
        return bind(inflater.inflate(com.app.vipc.R.layout.circle_post_comment_item, null, false), bindingComponent);
    }
    public static CirclePostCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as this layout's root, so a binding is never
        // built over another view hierarchy.
        if (!"layout/circle_post_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostCommentItemBinding(bindingComponent, view);
    }
}
