/*
 * Binds a post footer row: a date label, like and dislike counters with their icons, a comment
 * count and a container whose visibility depends on the post type. Each setter stores its
 * variable, sets a dirty bit under the object's lock and asks for a rebind. executeBindings later
 * takes and clears those bits and writes only the affected values into the views. Bit 1 tracks
 * date visibility, bit 2 tracks the info object, and bit 4 marks a full refresh set by
 * invalidateAll.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class CirclePlanFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView date;
    public final TextView like;
    public final TextView unLike;
    private final RelativeLayout typeContainer;
    private final LinearLayout footerRoot;
    private final TextView commentCount;
    // variables
    private Boolean mDateVisible;
    private CircleBasePostItemInfo mInfo;
    /**
     * Starts as all bits set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * The zero passed to the base class means no observable fields are tracked, which is why
     * onFieldChange never reacts.
     */
    public CirclePlanFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the six views of the layout by index: 0 is the root, 1 date, 2 like, 3
        // typeContainer, 4 unLike and 5 commentCount.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        this.date.setTag(null);
        this.like = (TextView) bindings[2];
        this.like.setTag(null);
        this.footerRoot = (LinearLayout) bindings[0];
        this.footerRoot.setTag(null);
        this.typeContainer = (RelativeLayout) bindings[3];
        this.typeContainer.setTag(null);
        this.commentCount = (TextView) bindings[5];
        this.commentCount.setTag(null);
        this.unLike = (TextView) bindings[4];
        this.unLike.setTag(null);
        setRootTag(root);
        // Schedules a first full binding, so the views show default values even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 4 is tested by both the 0x5 and 0x6 masks in
                // executeBindings, so it forces every view to refresh.
                mDirtyFlags = 4L;
        }        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter called during a binding pass, means work
            // is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id sets
        // nothing and returns false so the caller can tell.
        switch(variableId) {
            case 14:
                setDateVisible((Boolean) variable);
                break;
            case 24:
                setInfo((CircleBasePostItemInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setDateVisible(Boolean DateVisible) {
        this.mDateVisible = DateVisible;
        synchronized(this) {
            // Bit 1 only falls under mask 0x5, so changing this alone refreshes just the date
            // visibility and leaves text and icons untouched.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public Boolean getDateVisible() {
        return mDateVisible;
    }
    public void setInfo(CircleBasePostItemInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 2 only falls under mask 0x6, so a new info refreshes text, icons and tags but
            // not the date visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a setter racing with this pass
            // sets fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postTime = null;
        int dateVisibilityVisible8Gone0 = 0;
        int unWonderfulNumber = 0;
        java.lang.String unWonderfulString = null;
        int myWonderInt = 0;
        int commentCountNumberInt = 0;
        java.lang.String commentCountNumber = null;
        int typeInt = 0;
        int mine2TypeVisible0Gone8 = 0;
        java.lang.Boolean dateVisible = mDateVisible;
        int wonderfulNumber = 0;

        java.lang.String wonderful = null;
        Drawable likeViewLikeLikeAlready = null;
        Drawable unLikeViewDislikeDislikeA = null;
        CircleBasePostItemInfo info = mInfo;

        // Example: after setDateVisible alone the flags are 1, and 1 & 5 is nonzero, so this block
        // runs while 1 & 6 is zero, so the info block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // a null dateVisible counts as false
            boolean dateVisibleUnboxed = DynamicUtil.safeUnbox(dateVisible);

            if((dirtyFlags & 0x5L) != 0) {
                if(dateVisibleUnboxed) {
                    	dirtyFlags |= 0x10L;
                }
                else {
                    	dirtyFlags |= 0x8L;
                }
            }


                // read dateVisible ? View.VISIBLE : View.GONE
                dateVisibilityVisible8Gone0 = ((dateVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null info every value keeps its default: no date text, counts shown as
                // "0", both plain icons, and the type container visible because type 0 is not 1.
                if (info != null) {
                    // read info.post_time
                    postTime = info.getPostTime();
                    // read info.unWonderful
                    unWonderfulNumber = info.getUnWonderful();
                    // read info.myWonder
                    myWonderInt = info.getMyWonder();
                    // read info.type
                    typeInt = info.getType();
                    // read info.commentCount
                    commentCountNumberInt = info.getCommentCount();
                    // read info.wonderful
                    wonderfulNumber = info.getWonderful();
                }


                // read String.valueOf(info.unWonderful)
                unWonderfulString = java.lang.String.valueOf(unWonderfulNumber);


                // read info.myWonder == 1
                boolean infoMyWonderIsLiked = myWonderInt == 1;
                // read info.myWonder == -1
                boolean infoMyWonderIsHated = myWonderInt == -1;
                // read info.type == 1
                boolean infoTypeIsPlan = typeInt == 1;
                // read commentCountNumber+""
                commentCountNumber = commentCountNumberInt+"";


                // read String.valueOf(info.wonderful)
                wonderful = java.lang.String.valueOf(wonderfulNumber);


                // myWonder is treated as three states: 1 picks the filled like icon, -1 the filled
                // dislike icon, and any other value, such as 0, leaves both plain.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(infoMyWonderIsLiked) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(infoMyWonderIsHated) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Only type 1 hides the container; for example type 2 still shows it.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(infoTypeIsPlan) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read info.myWonder == 1 ? @drawable/like_already : @drawable/like
            likeViewLikeLikeAlready = infoMyWonderIsLiked ? getDrawableFromResource(like, R.drawable.like_already) : getDrawableFromResource(like, R.drawable.like);
            // read info.myWonder == -1 ? @drawable/dislike_already : @drawable/dislike
            unLikeViewDislikeDislikeA = infoMyWonderIsHated ? getDrawableFromResource(unLike, R.drawable.dislike_already) : getDrawableFromResource(unLike, R.drawable.dislike);
            // read info.type == 1 ? View.GONE : View.VISIBLE
            mine2TypeVisible0Gone8 = infoTypeIsPlan ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The same mask as the block above, so the text and icons written here always come
            // from the info read in this pass.
            TextViewBindingAdapter.setText(this.date, postTime);
            TextViewBindingAdapter.setDrawableLeft(this.like, likeViewLikeLikeAlready);
            // The bound info object is attached to the like view as its tag, and to unLike below,
            // so code that has only the view can still reach the post it shows.
            this.like.setTag(info);
            TextViewBindingAdapter.setText(this.like, wonderful);
            this.typeContainer.setVisibility(mine2TypeVisible0Gone8);
            TextViewBindingAdapter.setText(this.commentCount, commentCountNumber);
            TextViewBindingAdapter.setDrawableLeft(this.unLike, unLikeViewDislikeDislikeA);
            this.unLike.setTag(info);
            TextViewBindingAdapter.setText(this.unLike, unWonderfulString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied separately from the info block, so date visibility can change without
            // rereading info.
            this.date.setVisibility(dateVisibilityVisible8Gone0);
        }
    }

    /**
     * Uses the default binding component; the overload below does the actual inflation.
     */
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CirclePlanFooterBinding>inflate(inflater, R.layout.circle_plan_footer, root, attachToRoot, bindingComponent);
    }
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container before binding.
        return bind(inflater.inflate(R.layout.circle_plan_footer, null, false), bindingComponent);
    }
    public static CirclePlanFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag this layout sets on itself; binding any other view
        // fails here instead of producing wrong casts in the constructor.
        if (!"layout/circle_plan_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanFooterBinding(bindingComponent, view);
    }
}
