/*
 * Binds a comment reply and the chat post it answers to one message row. The chat side shows an
 * avatar, the poster's nickname and the content; the reply side shows a labelled reply nickname
 * and the reply content. Two variables feed it, replyInfo and chatInfo, each with its own dirty
 * bit, plus a third bit for a full invalidate, and executeBindings rewrites only the group of
 * views whose input changed. When replyInfo is null, the reply views get empty text and are hidden
 * with GONE; the chat views simply receive whatever chatInfo yields, nulls included.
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
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplyChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView HeadPortrait;
    public final TextView ReplyContent;
    public final TextView ReplyNickName;
    public final TextView myContent;
    public final TextView myNickName;
    private final LinearLayout replyLayout;
    private CirclePostItemCommentInfo mReplyInfo;
    private CircleBasePostItemInfo mChatInfo;
    /**
     * Bit 0x1 is replyInfo, 0x2 is chatInfo and 0x4 is a full invalidate. The -1 start value is
     * replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CircleMessageReplyChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six slots: 0 is the root LinearLayout, 1 and 2 are the reply nickname and
        // content, 3 is the avatar, and 4 and 5 are the chat nickname and content.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.HeadPortrait = (CircleImageView) bindings[3];
        this.HeadPortrait.setTag(null);
        this.ReplyContent = (TextView) bindings[2];
        this.ReplyContent.setTag(null);
        this.ReplyNickName = (TextView) bindings[1];
        this.ReplyNickName.setTag(null);
        this.replyLayout = (LinearLayout) bindings[0];
        this.replyLayout.setTag(null);
        this.myContent = (TextView) bindings[5];
        this.myContent.setTag(null);
        this.myNickName = (TextView) bindings[4];
        this.myNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 57 routes to replyInfo and id 9 to chatInfo. A value of the wrong type
            // for either id fails at the cast with a ClassCastException.
            case 57:
                setReplyInfo((CirclePostItemCommentInfo) variable);
                break;
            case 9:
                setChatInfo((CircleBasePostItemInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setReplyInfo(CirclePostItemCommentInfo ReplyInfo) {
        this.mReplyInfo = ReplyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public CirclePostItemCommentInfo getReplyInfo() {
        return mReplyInfo;
    }

    public void setChatInfo(CircleBasePostItemInfo ChatInfo) {
        this.mChatInfo = ChatInfo;
        synchronized (this) {
            // Setting only 0x2 leaves the reply views untouched on the next pass, because their
            // mask, 0x5, does not include this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getChatInfo() {
        return mChatInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called mid-pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        CirclePostItemCommentInfo replyInfo = mReplyInfo;
        String replyContentText = null;
        CircleBasePostItemInfo chatInfo = mChatInfo;

        boolean replyInfoJavaLangObjectNull = false;
        String replyInfoContent = null;
        String replyNicknameLabel = null;
        String replyNicknameText = null;
        String chatInfoAvatar = null;
        String chatInfoContent = null;
        String replyInfoNickname = null;
        String chatInfoNickname = null;
        int ReplyContentAndroidVisibility = 0;

        // Mask 0x5 means replyInfo changed or everything was invalidated; a change to chatInfo
        // alone skips all reply work.
        if ((dirtyFlags & 0x5L) != 0) {


            // Despite its name, this flag is true when replyInfo is non-null. It drives both the
            // text choice and the visibility below.
            replyInfoJavaLangObjectNull = (replyInfo) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (replyInfoJavaLangObjectNull) {
                    // Bits 0x10 and 0x40 are added to the local copy only when replyInfo is
                    // non-null, and they gate the reads of the reply content and nickname below.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // Both reply text views share one visibility value: VISIBLE when a reply exists and
            // GONE when it does not.
            ReplyContentAndroidVisibility = ((replyInfoJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 covers a chatInfo change or a full invalidate. A null chatInfo leaves the
        // nickname, avatar and content null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (chatInfo != null) {
                // read chatInfo.nickname
                chatInfoNickname = chatInfo.getNickname();
                // read chatInfo.avatar
                chatInfoAvatar = chatInfo.getAvatar();
                // read chatInfo.content
                chatInfoContent = chatInfo.getContent();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {


            if (replyInfo != null) {
                // read replyInfo.content
                replyInfoContent = replyInfo.getContent();
            }
        }
        // For a nickname "Ann", the label becomes the fixed prefix followed by "Ann". A null
        // nickname is concatenated as the four letters null, because Java string concatenation
        // does not skip nulls.
        if ((dirtyFlags & 0x40L) != 0) {


            if (replyInfo != null) {
                // read replyInfo.nickname
                replyInfoNickname = replyInfo.getNickname();
            }


            // read ("回复: ") + (replyInfo.nickname)
            replyNicknameLabel = ("回复: ") + (replyInfoNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Without a reply, both texts are set to the empty string instead of null, so the
            // hidden views do not keep text from a previous binding.
            replyContentText = "";
            if (replyInfoJavaLangObjectNull) {
                replyContentText = replyInfoContent;
            }

            replyNicknameText = "";
            if (replyInfoJavaLangObjectNull) {
                replyNicknameText = replyNicknameLabel;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The chat views are written whether or not a reply exists; only a chatInfo change or
            // a full invalidate reaches this block.
            Common.imageLoader(this.HeadPortrait, chatInfoAvatar, getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.myContent, chatInfoContent);
            TextViewBindingAdapter.setText(this.myNickName, chatInfoNickname);
        }
        // Text and visibility are written together under the same mask, so a reply that is later
        // set to null is both cleared and hidden in one pass.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.ReplyContent, replyContentText);
            this.ReplyContent.setVisibility(ReplyContentAndroidVisibility);
            TextViewBindingAdapter.setText(this.ReplyNickName, replyNicknameText);
            this.ReplyNickName.setVisibility(ReplyContentAndroidVisibility);
        }
    }

    public static CircleMessageReplyChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleMessageReplyChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleMessageReplyChatBinding>inflate(inflater, R.layout.circle_message_reply_chat, root, attachToRoot, bindingComponent);
    }

    public static CircleMessageReplyChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleMessageReplyChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_message_reply_chat, null, false), bindingComponent);
    }

    public static CircleMessageReplyChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleMessageReplyChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of circle_message_reply_chat carries this tag. Any other view, or a root
        // already bound and cleared by the constructor, throws here.
        if (!"layout/circle_message_reply_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplyChatBinding(bindingComponent, view);
    }
}
