/*
 * Binds a solution-reply layout to two independent inputs, a CircleMessageInfos.Solution and a
 * CirclePostItemCommentInfo. Each input has its own dirty bit, so executeBindings refreshes only
 * the views fed by what changed. The solution drives a combined type-and-issue line and a submit
 * time. The reply info drives the avatar, nickname and content, and whether it is null also
 * decides which of two containers is shown. Setters store the value and request a rebind;
 * executeBindings later snapshots and clears the bits under a lock before touching any view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplySolutionBinding extends ViewDataBinding {

    // views
    public final CircleImageView HeadPortrait;
    /**
     * Private views reached only through binding tags: 1 and 4 are the containers whose visibility
     * is toggled, and 2 and 3 show the solution text.
     */
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final RelativeLayout mboundView4;
    public final TextView myContent;
    public final TextView myNickName;

    // variables
    private CircleMessageInfos.Solution mSolution;
    private CirclePostItemCommentInfo mReplyInfo;

    // values
    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;
    /**
     * Bit 0x1 is the solution, 0x2 the reply info and 0x4 the full invalidation; masks 0x5 and 0x6
     * select the solution views and the reply views.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Every bound view here is located by its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }

    public CircleMessageReplySolutionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // All eight slots come from tagged views, and each cast below must match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // views
        this.HeadPortrait = (CircleImageView) bindings[5];
        this.HeadPortrait.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.myContent = (TextView) bindings[7];
        this.myContent.setTag(null);
        this.myNickName = (TextView) bindings[6];
        this.myNickName.setTag(null);

        // invalidate all and request rebind
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies both the 0x5 and the 0x6 mask, so a full invalidation
            // refreshes both groups of views.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // Ids 62 and 57 are the same ids the two setters pass to notifyPropertyChanged; an
            // unknown id returns false.
            case 62: {
                setSolution((CircleMessageInfos.Solution) variable);
                return true;
            }
            case 57: {
                setReplyInfo((CirclePostItemCommentInfo) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets only bit 0x1, so only the type/issue line and the submit time are rewritten on the next
     * pass.
     */
    public void setSolution(CircleMessageInfos.Solution Solution) {
        this.mSolution = Solution;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public CircleMessageInfos.Solution getSolution() {
        return mSolution;
    }

    /**
     * Sets only bit 0x2; switching between null and non-null also flips which container is
     * visible.
     */
    public void setReplyInfo(CirclePostItemCommentInfo ReplyInfo) {
        this.mReplyInfo = ReplyInfo;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public CirclePostItemCommentInfo getReplyInfo() {
        return mReplyInfo;
    }

    @Override
    protected void executeBindings() {
        long mDecideFlags;
        // Taken under the lock so that bits set during this pass survive for the next one.
        synchronized (this) {
            mDecideFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // variablesX
        String solutionDisplayIssue = null;
        String solutionType = null;
        String solutionDisplaySubmitTime = null;
        CircleMessageInfos.Solution solution = mSolution;
        String replyInfoContent = null;
        CirclePostItemCommentInfo replyInfo = mReplyInfo;
        String replyInfoNickname = null;
        String replyInfoAvatar = null;
        String solutionTypeAndIssue = null;
        int mboundView1Visibility = 0;
        int mboundView4Visibility = 0;

        // update variablesX
        if ((mDecideFlags & 0x5L) != 0) {
            if (solution != null) {
                solutionDisplayIssue = solution.getDisplayIssue();
                solutionType = solution.getType();
                solutionDisplaySubmitTime = solution.getDisplaySubmitTime();
            }

            // Type and issue are joined with one space, e.g. "A" and "B" give "A B". With a null
            // solution, StringBuilder appends "null" for each part, producing "null null".
            solutionTypeAndIssue = new StringBuilder().append(solutionType).append(" ").toString();
            solutionTypeAndIssue = new StringBuilder().append(solutionTypeAndIssue).append(solutionDisplayIssue).toString();
        }
        if ((mDecideFlags & 0x6L) != 0) {
            if (replyInfo != null) {
                replyInfoContent = replyInfo.getContent();
                replyInfoNickname = replyInfo.getNickname();
                replyInfoAvatar = replyInfo.getAvatar();
            }
            boolean replyInfoNotNull = replyInfo != null;
            if ((mDecideFlags & 0x6L) != 0) {
                if (replyInfoNotNull) {
                    // These bits are set only in the local snapshot and are never written back to
                    // mDirtyFlags.
                    mDecideFlags |= 0x10L;
                    mDecideFlags |= 0x40L;
                } else {
                    mDecideFlags |= 0x8L;
                    mDecideFlags |= 0x20L;
                }
            }
            // A present reply hides mboundView1 and shows mboundView4, and a null reply does the
            // reverse, so after each reply-driven pass exactly one of the two is visible.
            if (replyInfoNotNull) {
                mboundView1Visibility = View.GONE;
            } else {
                mboundView1Visibility = View.VISIBLE;
            }
            if (replyInfoNotNull) {
                mboundView4Visibility = View.VISIBLE;
            } else {
                mboundView4Visibility = View.GONE;
            }
        }

        // update viewsX
        if ((mDecideFlags & 0x6L) != 0) {

            // Gets a null URL when there is no reply, so the image is left to Common.imageLoader
            // and the placeholder.
            Common.imageLoader(this.HeadPortrait, replyInfoAvatar, getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.myContent, replyInfoContent);
            TextViewBindingAdapter.setText(this.myNickName, replyInfoNickname);
        }
        // Solution views change only under bit 0x1 or 0x4; changing just the reply info leaves
        // mboundView2 and mboundView3 untouched.
        if ((mDecideFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, solutionTypeAndIssue);
            TextViewBindingAdapter.setText(this.mboundView3, solutionDisplaySubmitTime);
        }
    }

    // static
    public static CircleMessageReplySolutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // static
    public static CircleMessageReplySolutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleMessageReplySolutionBinding>inflate(inflater, R.layout.circle_message_reply_solution, root, attachToRoot, bindingComponent);
    }

    // static
    public static CircleMessageReplySolutionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static
    public static CircleMessageReplySolutionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind then checks the root's marker tag.
        return bind(inflater.inflate(R.layout.circle_message_reply_solution, null, false), bindingComponent);
    }

    // static
    public static CircleMessageReplySolutionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // static
    public static CircleMessageReplySolutionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout is rejected with its tag shown in the exception
        // message.
        if (!"layout/circle_message_reply_solution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplySolutionBinding(bindingComponent, view);
    }
}
