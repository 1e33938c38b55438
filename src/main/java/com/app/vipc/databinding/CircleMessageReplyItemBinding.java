/*
 * Binds one reply-message row to a CircleMessageInfos.CircleMessageItemInfo. The constructor maps
 * the inflated view tree into typed fields, and setInfo stores the item and marks it dirty.
 * executeBindings later copies the post time, avatar, nickname and content into the views and
 * stores the item as the root layout's tag. A single long of dirty bits, guarded by synchronizing
 * on the binding, records what changed between a setter call and the rebind. The two ViewStub
 * proxies are only forwarded to: once inflated with a binding, their bindings run after this
 * one's.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplyItemBinding extends ViewDataBinding {

    // views
    public final TextView Content;
    public final CircleImageView HeadPortrait;
    public final TextView NickName;
    public final TextView PostTime;
    public final ViewStubProxy replyChat;
    public final RelativeLayout circleCommentItem;
    public final LinearLayout circleMessageLayout;
    public final ViewStubProxy replySolution;

    // variables
    private CircleMessageInfos.CircleMessageItemInfo mInfo;

    // values
    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only need a field, not an expression, are found by id and placed in slots 5
        // to 7, after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.circle_comment_item, 5);
        sViewsWithIds.put(R.id.reply_chat, 6);
        sViewsWithIds.put(R.id.reply_solution, 7);
    }

    public CircleMessageReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Fills an 8-slot array, so the casts below must use exactly the slot indices that
        // mapBindings assigns to each view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // views
        this.Content = (TextView) bindings[3];
        // The tag on each tag-mapped view is cleared once it is captured; circleCommentItem, found
        // through sViewsWithIds, keeps its tag.
        this.Content.setTag(null);
        this.HeadPortrait = (CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.NickName = (TextView) bindings[2];
        this.NickName.setTag(null);
        this.PostTime = (TextView) bindings[4];
        this.PostTime.setTag(null);
        this.circleCommentItem = (RelativeLayout) bindings[5];
        this.circleMessageLayout = (LinearLayout) bindings[0];
        this.circleMessageLayout.setTag(null);
        // The stubs are wrapped so their layouts can be inflated later while staying attached to
        // this binding for rebinds.
        this.replyChat = new ViewStubProxy((ViewStub) bindings[6]);
        this.replyChat.setContainingBinding(this);
        this.replySolution = new ViewStubProxy((ViewStub) bindings[7]);
        this.replySolution.setContainingBinding(this);

        // invalidate all and request rebind
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled (with
        // nulls) even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "rebind everything" and bit 0x1 is set by setInfo; executeBindings
            // tests mask 0x3, so either one triggers the full update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits; bindings inside the stubs are not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 24 is the same id setInfo passes to notifyPropertyChanged; any other id returns
            // false, and a value of the wrong type throws ClassCastException at the cast.
            case 24: {
                setInfo((CircleMessageInfos.CircleMessageItemInfo) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field-change callback ever
        // marks this binding dirty.
        return false;
    }

    /**
     * The views do not change here; they change on the next executeBindings. A null item is
     * accepted and leads to empty text and a null root tag.
     */
    public void setInfo(CircleMessageInfos.CircleMessageItemInfo Info) {
        this.mInfo = Info;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleMessageInfos.CircleMessageItemInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {

        long mDecideFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of being lost.
            mDecideFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // variablesX
        String infoPostTime = null;
        String infoAvatar = null;
        String infoNickname = null;
        String infoContent = null;
        CircleMessageInfos.CircleMessageItemInfo info = mInfo;

        // update variablesX
        if ((mDecideFlags & 0x3L) != 0) {
            // With a null info all four strings stay null.
            if (info != null) {
                infoPostTime = info.getPostTime();
                infoAvatar = info.getAvatar();
                infoNickname = info.getNickname();
                infoContent = info.getContent();
            }
        }

        // update viewsX
        if ((mDecideFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.Content, infoContent);

            // The avatar URL, the item itself and a placeholder drawable are handed to
            // Common.setViewTag instead of being applied here.
            Common.setViewTag(this.HeadPortrait, info, infoAvatar, getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));

            TextViewBindingAdapter.setText(this.NickName, infoNickname);
            TextViewBindingAdapter.setText(this.PostTime, infoPostTime);

            {
                // Code that holds the root view can read the bound item back with getTag().
                this.circleMessageLayout.setTag(info);
            }
        }

        // trees
        if (this.replyChat.getBinding() != null) {
            executeBindingsOn(this.replyChat.getBinding());
        }
        if (this.replySolution.getBinding() != null) {
            executeBindingsOn(this.replySolution.getBinding());
        }
    }

    // static
    public static CircleMessageReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // static
    public static CircleMessageReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleMessageReplyItemBinding>inflate(inflater, R.layout.circle_message_reply_item, root, attachToRoot, bindingComponent);
    }

    // static
    public static CircleMessageReplyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static
    public static CircleMessageReplyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no parent layout params before bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.circle_message_reply_item, null, false), bindingComponent);
    }

    // static
    public static CircleMessageReplyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // static
    public static CircleMessageReplyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; a view inflated from any
        // other layout fails here with its tag in the message.
        if (!"layout/circle_message_reply_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplyItemBinding(bindingComponent, view);
    }
}
