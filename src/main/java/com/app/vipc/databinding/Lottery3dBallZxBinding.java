/*
 * Binds one TextView ball in the lottery_3d_ball_zx layout to five values: unit, type, bonus, ball
 * position and info. Each setter stores its value, sets its own bit in mDirtyFlags, announces the
 * property id and requests a rebind. executeBindings later takes and clears the flags under the
 * object lock, and if any bit is set it passes all five values to
 * CircleDigitPlanUtil.executeZhixuanBalls. Instances come from the inflate overloads or from bind,
 * which rejects a view whose tag names another layout.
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

public class Lottery3dBallZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView tvBall;
    // variables
    private int mUnit;
    private int mType;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private int mPl3Fc3dBallPosition;
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    /**
     * Starts at -1, with every bit set, so the first pass runs. Bits 0x1, 0x2, 0x4, 0x8 and 0x10
     * track unit, type, bonus, position and info, and 0x20 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public Lottery3dBallZxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one binding slot and gives no includes or id map, so slot 0 is the root view,
        // and that root is the ball TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvBall = (android.widget.TextView) bindings[0];
        // tvBall is the root, so this clears the layout tag that bind checked, and setRootTag then
        // attaches this binding to the root.
        this.tvBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit that no setter uses. Because executeBindings tests 0x3f, this
                // value forces one full pass.
                mDirtyFlags = 0x20L;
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
            // Ids 81, 80, 3, 48 and 24 map to the five setters, and any other id returns false.
            // For the int variables, (int) unboxes the value, so a null throws
            // NullPointerException and a wrong type throws ClassCastException.
            case 81 :
                setUnit((int) variable);
                break;
            case 80 :
                setType((int) variable);
                break;
            case 3 :
                setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 48 :
                setPl3Fc3dBallPosition((int) variable);
                break;
            case 24 :
                setInfo((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUnit(int Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            // The flags build up by OR, so several setter calls before the next pass are all
            // handled by a single executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public int getUnit() {
        return mUnit;
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setBonus(CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return mBonus;
    }
    public void setPl3Fc3dBallPosition(int Pl3Fc3dBallPosition) {
        this.mPl3Fc3dBallPosition = Pl3Fc3dBallPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public int getPl3Fc3dBallPosition() {
        return mPl3Fc3dBallPosition;
    }
    public void setInfo(CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A bit set by a
        // concurrent setter after the clear therefore survives and triggers its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int unit = mUnit;
        int type = mType;
        CircleBasePostItemInfo.Digit3.BonusZx bonus = mBonus;
        int pl3Fc3dBallPosition = mPl3Fc3dBallPosition;
        CircleBasePostItemInfo.Digit3.Zx info = mInfo;
        // The mask 0x3f covers all six bits. Setting only the type (0x2), for example, still
        // reruns the whole ball styling with every current value.
        if ((dirtyFlags & 0x3fL) != 0) {
            CircleDigitPlanUtil.executeZhixuanBalls(this.tvBall, pl3Fc3dBallPosition, info, bonus, type, unit);
        }
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Lottery3dBallZxBinding>inflate(inflater, R.layout.lottery_3d_ball_zx, root, attachToRoot, bindingComponent);
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks the tag through
        // bind.
        return bind(inflater.inflate(R.layout.lottery_3d_ball_zx, null, false), bindingComponent);
    }
    public static Lottery3dBallZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Needs the exact tag "layout/lottery_3d_ball_zx_0". A view from another layout, or one
        // whose tag an earlier binding cleared, throws RuntimeException.
        if (!"layout/lottery_3d_ball_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallZxBinding(bindingComponent, view);
    }
}
