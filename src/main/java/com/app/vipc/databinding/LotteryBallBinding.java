/*
 * Binds one TextView ball in the lottery_ball layout to ball data, a bonus number and a ball
 * position. The setters store a value, set a bit in mDirtyFlags, announce the property id and
 * request a rebind. executeBindings then decides from the collected bits whether to recompute the
 * ball's background, its text, or both, using CircleDigitPlanUtil. bind and the inflate overloads
 * build instances, and only a view tagged for this layout is accepted.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

public class LotteryBallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView tvBall;
    // variables
    private CircleBasePostItemInfo.RedBlue mSsqDltBallData;
    private CircleBasePostItemInfo.RedBlueNumber mBonus;
    private int mSsqDltBallPosition;
    /**
     * Bit 0x1 is the ball data, 0x2 the bonus, 0x4 the position, and 0x8 a full invalidation set
     * by invalidateAll. The starting value -1 makes the first pass do everything.
     */
    private long mDirtyFlags = -1;

    public LotteryBallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvBall = (android.widget.TextView) bindings[0];
        // The TextView is slot 0, the root, so this drops the layout tag that bind validated
        // before setRootTag attaches the binding.
        this.tvBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here. Both masks in executeBindings include it, so an
                // invalidation refreshes background and text.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 63, 3 and 64 are accepted and anything else returns false. A null for id 64
            // fails when it is unboxed to int.
            case 63 :
                setSsqDltBallData((CircleBasePostItemInfo.RedBlue) variable);
                break;
            case 3 :
                setBonus((CircleBasePostItemInfo.RedBlueNumber) variable);
                break;
            case 64 :
                setSsqDltBallPosition((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setSsqDltBallData(CircleBasePostItemInfo.RedBlue SsqDltBallData) {
        this.mSsqDltBallData = SsqDltBallData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        // Store, flag, notify, rebind: the flag is set before requestRebind, so the pass that
        // follows sees this change.
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlue getSsqDltBallData() {
        return mSsqDltBallData;
    }
    public void setBonus(CircleBasePostItemInfo.RedBlueNumber Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlueNumber getBonus() {
        return mBonus;
    }
    public void setSsqDltBallPosition(int SsqDltBallPosition) {
        this.mSsqDltBallPosition = SsqDltBallPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public int getSsqDltBallPosition() {
        return mSsqDltBallPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock that setters hold. A concurrent
            // setter then adds its bit to the new value instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.RedBlue ssqDltBallData = mSsqDltBallData;
        CircleBasePostItemInfo.RedBlueNumber bonus = mBonus;
        int ssqDltBallPosition = mSsqDltBallPosition;
        // 0xf covers all four bits, because the background uses data, position and bonus.
        if ((dirtyFlags & 0xfL) != 0) {
            CircleDigitPlanUtil.getSsqDltBallBackground(this.tvBall, ssqDltBallPosition, ssqDltBallData, bonus);
        }
        // the text does not depend on the bonus
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd is 0x1|0x4|0x8, which leaves out 0x2. For example, setBonus alone yields flags
            // 0x2: the background is redrawn and the text is left as it was.
            CircleDigitPlanUtil.getValue(this.tvBall, ssqDltBallPosition, ssqDltBallData);
        }
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LotteryBallBinding>inflate(inflater, R.layout.lottery_ball, root, attachToRoot, bindingComponent);
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and the result goes to bind, which checks the tag.
        return bind(inflater.inflate(R.layout.lottery_ball, null, false), bindingComponent);
    }
    public static LotteryBallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged "layout/lottery_ball_0" throws RuntimeException, and this includes a
        // root whose tag a binding already cleared.
        if (!"layout/lottery_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryBallBinding(bindingComponent, view);
    }
}
