/*
 * Binds one post item layout: the constructor finds its views by index through mapBindings and the
 * two static tables, wires two included header and footer bindings, and wraps six view stubs that
 * inflate later. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, works out derived values such as
 * line count and divider visibility, and pushes onto the views only what the set bits cover. Bit
 * 0x80, set by invalidateAll, covers every branch, which is how the constructor forces a first
 * full bind.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCircleChatItemBindHandler;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CirclePostItemLayoutBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, includes two layouts whose bindings land at indices 5 and 6 of the
     * bindings array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the view ids of the six stubs to binding indices 7 to 12, so mapBindings can find views
     * that carry an id but no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout circlePostLayout;
    public final ViewStubProxy Share3DPlanLayout;
    public final ViewStubProxy Share3DZxPlanLayout;
    public final ViewStubProxy ShareBasketballPlanLayout;
    public final ViewStubProxy ShareFootballPlanLayout;
    public final ViewStubProxy ShareSsqDltPlanLayout;
    public final TextView content;
    public final ImageButton delete;
    public final ViewStubProxy images9Layout;
    private final CirclePlanFooterBinding mboundView01;
    private final CirclePlanHeaderBinding mboundView0;
    private final View mboundView3;
    private final ImageView mboundView4;
    private Boolean mBonusVisible;
    private boolean mContent;
    private Boolean mDateVisible;
    private Boolean mDeleteVisible;
    private Boolean mHeaderVisible;
    private CircleBasePostItemInfo mInfo;
    private int mMaxLines;
    /**
     * Bits per variable: 0x2 maxLines, 0x4 content, 0x8 bonusVisible, 0x10 dateVisible, 0x20 info,
     * 0x40 headerVisible, 0x80 all. The initial -1 is replaced by 0x80 when the constructor calls
     * invalidateAll. Bits from 0x100 upward are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // 13 is the number of binding slots and must match the count passed to mapBindings.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"circle_plan_header", "circle_plan_footer"}, new int[]{5, 6}, new int[]{R.layout.circle_plan_header, R.layout.circle_plan_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ShareFootballPlanLayout, 7);
        sViewsWithIds.put(R.id.ShareBasketballPlanLayout, 8);
        sViewsWithIds.put(R.id.ShareSsqDltPlanLayout, 9);
        sViewsWithIds.put(R.id.Share3DPlanLayout, 10);
        sViewsWithIds.put(R.id.Share3DZxPlanLayout, 11);
        sViewsWithIds.put(R.id.images_9_layout, 12);
    }

    public CirclePostItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Resulting slots: 0 root, 1 delete button, 2 content text, 3 divider view, 4 image, 5 and
        // 6 included bindings, 7 to 12 stubs.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        Share3DPlanLayout = new ViewStubProxy((ViewStub) bindings[10]);
        // Lets the stub, once inflated, report its binding back here so executeBindings can drive
        // it.
        Share3DPlanLayout.setContainingBinding(this);
        Share3DZxPlanLayout = new ViewStubProxy((ViewStub) bindings[11]);
        Share3DZxPlanLayout.setContainingBinding(this);
        ShareBasketballPlanLayout = new ViewStubProxy((ViewStub) bindings[8]);
        ShareBasketballPlanLayout.setContainingBinding(this);
        ShareFootballPlanLayout = new ViewStubProxy((ViewStub) bindings[7]);
        ShareFootballPlanLayout.setContainingBinding(this);
        ShareSsqDltPlanLayout = new ViewStubProxy((ViewStub) bindings[9]);
        ShareSsqDltPlanLayout.setContainingBinding(this);
        circlePostLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view, leaving the tag free
        // for the post set in executeBindings.
        circlePostLayout.setTag(null);
        content = (TextView) bindings[2];
        content.setTag(null);
        delete = (ImageButton) bindings[1];
        delete.setTag(null);
        images9Layout = new ViewStubProxy((ViewStub) bindings[12]);
        images9Layout.setContainingBinding(this);
        mboundView0 = (CirclePlanHeaderBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView0);
        mboundView01 = (CirclePlanFooterBinding) bindings[6];
        setContainedBinding(mboundView01);
        mboundView3 = (View) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 is part of every mask tested in executeBindings, so
            // the next pass recomputes everything.
            mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flags need the lock; the included bindings guard their own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setBonusVisible((Boolean) variable);
                break;
            case 12:
                setContent((Boolean) variable);
                break;
            case 14:
                setDateVisible((Boolean) variable);
                break;
            case 15:
                setDeleteVisible((Boolean) variable);
                break;
            case 18:
                setHeaderVisible((Boolean) variable);
                break;
            case 24:
                setInfo((CircleBasePostItemInfo) variable);
                break;
            case 44:
                setMaxLines((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDeleteVisible(Boolean DeleteVisible) {
        // Only stores the value; unlike the other setters it sets no dirty bit and requests no
        // rebind, and executeBindings does not read it.
        this.mDeleteVisible = DeleteVisible;
    }

    public Boolean getDeleteVisible() {
        return mDeleteVisible;
    }

    public void setMaxLines(int MaxLines) {
        this.mMaxLines = MaxLines;
        // Same lock as executeBindings, so a bit set after that method took its snapshot survives
        // for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs registered callbacks; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public int getMaxLines() {
        return mMaxLines;
    }

    public void setContent(boolean Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public boolean getContent() {
        return mContent;
    }

    public void setBonusVisible(Boolean BonusVisible) {
        this.mBonusVisible = BonusVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public Boolean getBonusVisible() {
        return mBonusVisible;
    }

    public void setDateVisible(Boolean DateVisible) {
        this.mDateVisible = DateVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public Boolean getDateVisible() {
        return mDateVisible;
    }

    public void setInfo(CircleBasePostItemInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getInfo() {
        return mInfo;
    }

    public void setHeaderVisible(Boolean HeaderVisible) {
        this.mHeaderVisible = HeaderVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public Boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step; everything below works on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bonusVisibility = 0;
        int maxLines = mMaxLines;
        CircleBasePostItemInfo.Jc infoJclq = null;
        boolean contentValue = mContent;
        boolean infoTypeNotTwo = false;
        int dividerVisibility = 0;
        boolean hasJclqOrJczq = false;
        int contentVisibility = 0;
        boolean maxLinesZero = false;
        int defaultMaxLines = 0;
        int infoType = 0;
        Boolean bonusVisible = mBonusVisible;
        Boolean dateVisible = mDateVisible;
        String infoWinImage = null;
        CircleBasePostItemInfo info = mInfo;
        Boolean headerVisible = mHeaderVisible;
        boolean headerVisibleValue = false;
        boolean hasJclq = false;
        boolean hasJczq = false;
        int resolvedMaxLines = 0;
        CircleBasePostItemInfo.Jc infoJczq = null;
        // 0xa2 means maxLines, info or everything changed; the chosen branch is recorded as
        // 0x200000 (zero) or 0x100000 (non-zero) so the later block knows whether the default line
        // count is needed.
        if ((dirtyFlags & 0xa2L) != 0) {
            // read maxLines == 0
            maxLinesZero = maxLines == 0;
            if ((dirtyFlags & 0xa2L) != 0) {
                if (maxLinesZero) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (contentValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // read content ? View.GONE : View.VISIBLE
            contentVisibility = contentValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // safeUnbox maps null to false, so a null bonusVisible hides the image.
            boolean bonusVisibleValue = DynamicUtil.safeUnbox(bonusVisible);
            if ((dirtyFlags & 0x88L) != 0) {
                if (bonusVisibleValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // read bonusVisible ? View.VISIBLE : View.GONE
            bonusVisibility = bonusVisibleValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // With a null info, infoType stays 0 and the image URL stays null, so a missing post
            // is treated as a type other than 2.
            if (info != null) {
                infoType = info.getType();
                infoWinImage = info.getWinImage();
            }
            // read info.getType() != 2
            infoTypeNotTwo = infoType != 2;
            if ((dirtyFlags & 0xa0L) != 0) {
                if (infoTypeNotTwo) {
                    // 0x100 (type 2) is the only case that goes on to look at the Jclq and Jczq
                    // objects.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // read headerVisible.booleanValue()
            headerVisibleValue = DynamicUtil.safeUnbox(headerVisible);
        }
        // Entered only when the post is type 2 or maxLines was 0.
        if ((dirtyFlags & 0x200100L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                if (info != null) {
                    infoJclq = info.getJclq();
                }
                // read info.getJclq() != null
                hasJclq = infoJclq != null;
                // 0x4000 marks a missing Jclq, which is the only case in which Jczq is read below.
                if ((dirtyFlags & 0x100L) != 0) {
                    if (hasJclq) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (info != null) {
                    // Read again because infoType is only filled when 0xa0 is set; with just
                    // maxLines dirty (0x2) the earlier block is skipped.
                    infoType = info.getType();
                }
                boolean infoTypeTwo = infoType == 2;
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (infoTypeTwo) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read info.getType() == 2 ? 3 : 5
                defaultMaxLines = infoTypeTwo ? 3 : 5;
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // read maxLines == 0 ? (info.getType() == 2 ? 3 : 5) : maxLines
            resolvedMaxLines = maxLinesZero ? defaultMaxLines : maxLines;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (info != null) {
                infoJczq = info.getJczq();
            }
            // read info.getJczq() != null
            hasJczq = infoJczq != null;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read info.getJclq() != null ? true : info.getJczq() != null
            hasJclqOrJczq = hasJclq ? true : hasJczq;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // hidden unless the post is of type 2 without any shared plan
            boolean hideDivider = infoTypeNotTwo ? true : hasJclqOrJczq;
            if ((dirtyFlags & 0xa0L) != 0) {
                if (hideDivider) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Examples: type 1 gives GONE; type 2 with a Jclq gives GONE; type 2 with neither Jclq
            // nor Jczq gives VISIBLE.
            dividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // The post becomes the tag of the root and of the delete button, where code holding
            // either view can read it back.
            circlePostLayout.setTag(info);
            MyCircleChatItemBindHandler.setContent(this.content, info);
            delete.setTag(info);
            mboundView0.setInfo(info);
            mboundView01.setInfo(info);
            mboundView3.setVisibility(dividerVisibility);
            // The URL is null when info is null or has no win image.
            Common.imageLoader(mboundView4, infoWinImage);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Depends on info too, since the default line count comes from the post type.
            this.content.setMaxLines(resolvedMaxLines);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.content.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            mboundView0.setHeaderVisible(headerVisibleValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Passed as a Boolean, unlike headerVisible, which is unboxed first.
            mboundView01.setDateVisible(dateVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            mboundView4.setVisibility(bonusVisibility);
        }
        // Children run after this binding has pushed the new info into them, so they bind the
        // current post.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        // A stub that has not been inflated has no binding yet and is skipped; this repeats for
        // each stub.
        if (Share3DPlanLayout.getBinding() != null) {
            executeBindingsOn(Share3DPlanLayout.getBinding());
        }
        if (Share3DZxPlanLayout.getBinding() != null) {
            executeBindingsOn(Share3DZxPlanLayout.getBinding());
        }
        if (ShareBasketballPlanLayout.getBinding() != null) {
            executeBindingsOn(ShareBasketballPlanLayout.getBinding());
        }
        if (ShareFootballPlanLayout.getBinding() != null) {
            executeBindingsOn(ShareFootballPlanLayout.getBinding());
        }
        if (ShareSsqDltPlanLayout.getBinding() != null) {
            executeBindingsOn(ShareSsqDltPlanLayout.getBinding());
        }
        if (images9Layout.getBinding() != null) {
            executeBindingsOn(images9Layout.getBinding());
        }
    }

    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns its binding.
        return DataBindingUtil.<CirclePostItemLayoutBinding>inflate(inflater, R.layout.circle_post_item_layout, root, attachToRoot, bindingComponent);
    }

    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root-tag check below applies.
        return bind(inflater.inflate(R.layout.circle_post_item_layout, null, false), bindingComponent);
    }

    public static CirclePostItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePostItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The inflater tags the layout's root with this string; any other view, or one already
        // bound, fails here with a RuntimeException.
        if (!"layout/circle_post_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostItemLayoutBinding(bindingComponent, view);
    }
}
