/*
 * Binds the viewstub_3d_unit_zx layout, a LinearLayout root with a TextView (unitText) and a
 * FlowLayout holding eight lottery_3d_ball_zx includes, each driven by a Lottery3dBallZxBinding.
 * The setters for unit, tagType, type, bonus and info store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, forwards unit, type, bonus and info
 * to all eight children, and writes unitText from tagType or through
 * CircleDigitPlanUtil.setUnitText. The 0x80 bit set by invalidateAll assigns positions 0 to 7 and
 * appears in every mask tested, so the first pass pushes every value. Instances come from the
 * static inflate and bind methods, which check the root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class Viewstub3dUnitZxBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the root LinearLayout, 1 is unitText, 2 is the FlowLayout
        // holding the includes, and 3 to 10 are the eight lottery_3d_ball_zx includes.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
            new String[] {"lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx});
        sViewsWithIds = null;
    }
    public final org.apmem.tools.layouts.FlowLayout ballRoot;
    private String mTagType;
    private int mType;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx mInfo;
    /**
     * The two Boolean values below are kept only for their getters. Their setters set no dirty bit
     * and request no rebind.
     */
    private Boolean mIsShaHao;
    private Boolean mIsJianHaoEmpty;
    private int mUnit;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The eight child bindings come from slots 3 to 10 in order, so mboundView2 receives position
     * 0 and mboundView27 position 7.
     */
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView2;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView21;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView22;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView23;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView24;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView25;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView26;
    private final com.app.vipc.databinding.Lottery3dBallZxBinding mboundView27;
    public final android.widget.TextView unitText;

    public Viewstub3dUnitZxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 11 must match the sIncludes size and the indices read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ballRoot = (org.apmem.tools.layouts.FlowLayout) bindings[2];
        this.ballRoot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[7];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[8];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[9];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.app.vipc.databinding.Lottery3dBallZxBinding) bindings[10];
        setContainedBinding(this.mboundView27);
        // unitText sits at slot 1, ahead of the FlowLayout at slot 2.
        this.unitText = (android.widget.TextView) bindings[1];
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set. Every mask in executeBindings (0xc0, 0x88, 0x84, 0x81, 0x82
                // and 0xc4) contains 0x80, so the next pass runs every branch.
                mDirtyFlags = 0x80L;
        }
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or any of the eight children still has dirty bits; the
        // first one found returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Seven ids are handled here. Any other id returns false. The int cases unbox, so a null
        // or non-Integer value throws.
        switch(variableId) {
            case 81 :
                setUnit((int) variable);
                return true;
            case 67 :
                setTagType((String) variable);
                return true;
            case 80 :
                setType((int) variable);
                return true;
            case 3 :
                setBonus((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx) variable);
                return true;
            case 33 :
                setIsShaHao((Boolean) variable);
                return true;
            case 30 :
                setIsJianHaoEmpty((Boolean) variable);
                return true;
            case 24 :
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setUnit(int Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            // 0x1 is the unit bit, which mask 0x81 forwards to the children.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public int getUnit() {
        return mUnit;
    }
    public void setTagType(String TagType) {
        this.mTagType = TagType;
        synchronized(this) {
            // 0x2 is the tagType bit. Mask 0x82 writes it straight into unitText, and unlike the
            // plain 3d unit binding this setter does trigger a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public String getTagType() {
        return mTagType;
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // 0x4 is the type bit and sits in two masks: 0x84 forwards type to the children, and
            // 0xc4 reruns setUnitText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setBonus(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            // 0x8 is the bonus bit, which mask 0x88 forwards to the children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return mBonus;
    }
    public void setIsShaHao(Boolean IsShaHao) {
        this.mIsShaHao = IsShaHao;
    }
    public Boolean getIsShaHao() {
        return mIsShaHao;
    }
    public void setIsJianHaoEmpty(Boolean IsJianHaoEmpty) {
        this.mIsJianHaoEmpty = IsJianHaoEmpty;
    }
    public Boolean getIsJianHaoEmpty() {
        return mIsJianHaoEmpty;
    }
    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x40 is the info bit. It is in mask 0xc0 for the children and in mask 0xc4 for
            // unitText.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a setter that runs during the pass sets
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the children and unitText all see one
        // consistent set of values.
        int unit = mUnit;
        String tagType = mTagType;
        int type = mType;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx bonus = mBonus;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx info = mInfo;

        // This runs only after invalidateAll, because no setter sets 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView2.setPl3Fc3dBallPosition(0);
            this.mboundView21.setPl3Fc3dBallPosition(1);
            this.mboundView22.setPl3Fc3dBallPosition(2);
            this.mboundView23.setPl3Fc3dBallPosition(3);
            this.mboundView24.setPl3Fc3dBallPosition(4);
            this.mboundView25.setPl3Fc3dBallPosition(5);
            this.mboundView26.setPl3Fc3dBallPosition(6);
            this.mboundView27.setPl3Fc3dBallPosition(7);
        }
        // Worked example: after setInfo alone the flags are 0x40. 0x40 & 0xc0 and 0x40 & 0xc4 are
        // non-zero, so the children get info and setUnitText runs. The 0x88, 0x84, 0x81 and 0x82
        // tests give zero.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView2.setInfo(info);
            this.mboundView21.setInfo(info);
            this.mboundView22.setInfo(info);
            this.mboundView23.setInfo(info);
            this.mboundView24.setInfo(info);
            this.mboundView25.setInfo(info);
            this.mboundView26.setInfo(info);
            this.mboundView27.setInfo(info);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView2.setBonus(bonus);
            this.mboundView21.setBonus(bonus);
            this.mboundView22.setBonus(bonus);
            this.mboundView23.setBonus(bonus);
            this.mboundView24.setBonus(bonus);
            this.mboundView25.setBonus(bonus);
            this.mboundView26.setBonus(bonus);
            this.mboundView27.setBonus(bonus);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView2.setType(type);
            this.mboundView21.setType(type);
            this.mboundView22.setType(type);
            this.mboundView23.setType(type);
            this.mboundView24.setType(type);
            this.mboundView25.setType(type);
            this.mboundView26.setType(type);
            this.mboundView27.setType(type);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView2.setUnit(unit);
            this.mboundView21.setUnit(unit);
            this.mboundView22.setUnit(unit);
            this.mboundView23.setUnit(unit);
            this.mboundView24.setUnit(unit);
            this.mboundView25.setUnit(unit);
            this.mboundView26.setUnit(unit);
            this.mboundView27.setUnit(unit);
        }
        // Worked example: after setTagType alone the flags are 0x2. 0x2 & 0x82 is non-zero, so
        // unitText gets tagType, while 0x2 & 0xc4 is zero, so setUnitText is skipped.
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, tagType);
        }
        // When both text branches are dirty, as on the first pass, setUnitText runs after the
        // tagType write and is the last call on unitText in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {
            cn.pririrex.www.utils.CircleDigitPlanUtil.setUnitText(this.unitText, type, info);
        }
        // The children's own bindings run at the end, after all values have been forwarded to
        // them.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): tagType
        flag 2 (0x4L): type
        flag 3 (0x8L): bonus
        flag 6 (0x40L): info
        flag 7 (0x80L): null
    flag mapping end*/

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates viewstub_3d_unit_zx into the optional parent and creates this
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<Viewstub3dUnitZxBinding>inflate(inflater, R.layout.viewstub_3d_unit_zx, root, attachToRoot, bindingComponent);
    }
    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached (null parent, attachToRoot false) and then checked and
        // wrapped by bind.
        return bind(inflater.inflate(R.layout.viewstub_3d_unit_zx, null, false), bindingComponent);
    }
    public static Viewstub3dUnitZxBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dUnitZxBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the viewstub_3d_unit_zx layout marker is accepted. A null tag or
        // another layout's tag throws RuntimeException with the tag in the message.
        if (!"layout/viewstub_3d_unit_zx_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dUnitZxBinding(bindingComponent, view);
    }
}
