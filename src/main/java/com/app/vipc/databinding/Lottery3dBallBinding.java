/*
 * Drives the styling of one ball TextView from four inputs: an int type, a Bonus, an int position
 * and a ZH value. Each setter sets one bit and requests a rebind. executeBindings turns those bits
 * into derived bits that decide whether to read the Jh or the Sh list from Bonus and from ZH,
 * reads only those lists, and passes the position and the two chosen lists to
 * CircleDigitPlanUtil.getpl3Fc3dBallZ3Z6Background. Because all four inputs share the 0x1f mask, a
 * change to any of them, or invalidateAll, recomputes everything.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class Lottery3dBallBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView tvBall;
    // variables
    private int mType;
    /**
     * These inputs are read only in executeBindings. onFieldChange always returns false, so only
     * the setters trigger a rebind.
     */
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private int mPl3Fc3dBallPosition;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH mInfo;

    public Lottery3dBallBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvBall = (android.widget.TextView) bindings[0];
        this.tvBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x10 is left. It lies inside the 0x1f mask, so the
                // next pass rereads all four inputs.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 80 :
                // Casting an Object with (int) unboxes an Integer: a null value throws
                // NullPointerException and any other type throws ClassCastException. The same
                // holds for id 48.
                setType((int) variable);
                variableSet= true;
                break;
            case 3 :
                setBonus((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus) variable);
                variableSet= true;
                break;
            case 48 :
                setPl3Fc3dBallPosition((int) variable);
                variableSet= true;
                break;
            case 24 :
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * type uses bit 0x1, while bonus, position and info use 0x2, 0x4 and 0x8, each with its own
     * property id.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setBonus(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return mBonus;
    }
    public void setPl3Fc3dBallPosition(int Pl3Fc3dBallPosition) {
        this.mPl3Fc3dBallPosition = Pl3Fc3dBallPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public int getPl3Fc3dBallPosition() {
        return mPl3Fc3dBallPosition;
    }
    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setter's bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean typeInt1 = false;
        java.util.List<java.lang.Integer> bonusSh = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus bonus = mBonus;
        java.util.List<java.lang.Integer> bonusJh = null;
        int type = mType;
        int pl3Fc3dBallPosition = mPl3Fc3dBallPosition;
        java.util.List<java.lang.Integer> infoJh = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH info = mInfo;
        java.util.List<java.lang.Integer> infoSh = null;
        java.util.List<java.lang.Integer> typeInt1BonusJhBonusSh = null;
        java.util.List<java.lang.Integer> typeInt1InfoJhInfoSh = null;

        // Any input bit or the invalidate-all bit forces type == 1 to be evaluated, because the
        // choice of list depends on it.
        if ((dirtyFlags & 0x1fL) != 0) {
                // read type == 1
                typeInt1 = (type) == (1);
            // The derived bits exist only in this local copy. Type 1 selects the Jh reads (0x40,
            // 0x100) and any other type the Sh reads (0x20, 0x80), so only one getter per object
            // is called.
            if((dirtyFlags & 0x1fL) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // Each getter needs both its derived bit and a non-null bonus. With a null bonus
                // the list stays null, and null is what reaches the utility.
                if ((dirtyFlags & 0x20L) != 0 && bonus != null) {
                    // read CircleBasePostItemInfo.Digit3.Bonus.getSh()
                    bonusSh = bonus.getSh();
                }
                if ((dirtyFlags & 0x40L) != 0 && bonus != null) {
                    // read CircleBasePostItemInfo.Digit3.Bonus.getJh()
                    bonusJh = bonus.getJh();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // The same pattern applies to info: getJh when type is 1, getSh otherwise, and
                // null when info is null.
                if ((dirtyFlags & 0x100L) != 0 && info != null) {
                    // read CircleBasePostItemInfo.Digit3.ZH.getJh()
                    infoJh = info.getJh();
                }
                if ((dirtyFlags & 0x80L) != 0 && info != null) {
                    // read CircleBasePostItemInfo.Digit3.ZH.getSh()
                    infoSh = info.getSh();
                }
        }
        // Example: with type 1, calling setBonus gives flags 0x2. The check passes, typeInt1 is
        // true, the flags gain 0x140, bonusJh and infoJh are read, and both ternaries pick those
        // Jh lists.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read type == 1 ? getJh() : getSh()
                typeInt1BonusJhBonusSh = ((typeInt1) ? (bonusJh) : (bonusSh));
                typeInt1InfoJhInfoSh = ((typeInt1) ? (infoJh) : (infoSh));
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The ZH-derived list goes third and the Bonus-derived list fourth; swapping them
            // would hand the utility each other's lists.
            cn.pririrex.www.utils.CircleDigitPlanUtil.getpl3Fc3dBallZ3Z6Background(this.tvBall, pl3Fc3dBallPosition, typeInt1InfoJhInfoSh, typeInt1BonusJhBonusSh);
        }
    }

    public static Lottery3dBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Lottery3dBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Lottery3dBallBinding) DataBindingUtil.inflate(inflater, R.layout.lottery_3d_ball, root, attachToRoot, bindingComponent);
    }

    public static Lottery3dBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Lottery3dBallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.lottery_3d_ball, null, false), bindingComponent);
    }

    public static Lottery3dBallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Lottery3dBallBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not the lottery_3d_ball marker string is rejected with
        // RuntimeException.
        if (!"layout/lottery_3d_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): bonus
        flag 2 (0x4L): pl3Fc3dBallPosition
        flag 3 (0x8L): info
        flag 4 (0x10L): null
        flag 5 (0x20L): type != 1, read bonus.getSh()
        flag 6 (0x40L): type == 1, read bonus.getJh()
        flag 7 (0x80L): type != 1, read info.getSh()
        flag 8 (0x100L): type == 1, read info.getJh()
    flag mapping end*/
}
