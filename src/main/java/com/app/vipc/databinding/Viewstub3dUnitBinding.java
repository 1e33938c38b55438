/*
 * Binds the viewstub_3d_unit layout, a RelativeLayout root holding a FlowLayout with eight
 * lottery_3d_ball includes, each driven by its own Lottery3dBallBinding. setType, setBonus and
 * setInfo (also reachable through setVariable) store a value, set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and pushes only the changed values
 * to all eight child bindings, then runs the children's bindings. invalidateAll sets the one-time
 * 0x10 bit, which gives each child its fixed position 0 to 7 and forces every value through on the
 * first pass. Instances come from the static inflate and bind methods, which check the root view's
 * tag first.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class Viewstub3dUnitBinding extends android.databinding.ViewDataBinding {
    /**
     * There are 10 bound views in total. The view at index 1 (the FlowLayout) holds eight
     * lottery_3d_ball includes, stored at binding indices 2 through 9 in the order listed.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball});
        // No views are mapped by id alone, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    public final org.apmem.tools.layouts.FlowLayout ballRoot;
    private String mTagType;
    private int mType;
    /**
     * These are shared by all eight children and passed to each one unchanged in executeBindings.
     */
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH mInfo;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The eight child bindings are filled from binding slots 2 to 9 in order, so mboundView1
     * receives position 0 and mboundView17 position 7.
     */
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView1;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView11;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView12;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView13;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView14;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView15;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView16;
    private final com.app.vipc.databinding.Lottery3dBallBinding mboundView17;

    public Viewstub3dUnitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 10 slots: slot 0 is the root, slot 1 is the FlowLayout, and slots 2 to
        // 9 are the included ball bindings described by sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ballRoot = (org.apmem.tools.layouts.FlowLayout) bindings[1];
        // This clears the marker tag that mapBindings used to locate the view.
        this.ballRoot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (com.app.vipc.databinding.Lottery3dBallBinding) bindings[9];
        setContainedBinding(this.mboundView17);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with 0x10. Because the info (0x18), bonus
                // (0x14) and type (0x12) masks all contain 0x10, the next pass pushes every value
                // as well as the positions.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so each of them also rebinds fully on the next pass.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or any of the eight children
            // reports pending work; the first one found returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Each id maps to one setter. An unknown id returns false, so the caller learns that
            // this layout has no such variable.
            case 67 :
                setTagType((String) variable);
                return true;
            case 80 :
                // Casting the Object to int unboxes an Integer: a null value throws
                // NullPointerException, and any other type throws ClassCastException.
                setType((int) variable);
                return true;
            case 3 :
                setBonus((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus) variable);
                return true;
            case 24 :
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * This setter only stores the value. Unlike the three setters below, it sets no dirty bit and
     * requests no rebind.
     */
    public void setTagType(String TagType) {
        mTagType = TagType;
    }
    public String getTagType() {
        return mTagType;
    }
    /**
     * Every one of these setters follows the same order: store the value, OR in its bit under the
     * lock, notify listeners of the property id, then request a rebind so executeBindings runs
     * later.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // 0x2 is the type bit, which executeBindings tests with mask 0x12.
            mDirtyFlags |= 0x2L;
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
            // 0x4 is the bonus bit, which executeBindings tests with mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return mBonus;
    }
    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x8 is the info bit, which executeBindings tests with mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A setter that
            // runs meanwhile leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so all eight children get the same value in this
        // pass.
        int type = mType;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus bonus = mBonus;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH info = mInfo;

        // This runs only after invalidateAll, because no setter sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setPl3Fc3dBallPosition(0);
            this.mboundView11.setPl3Fc3dBallPosition(1);
            this.mboundView12.setPl3Fc3dBallPosition(2);
            this.mboundView13.setPl3Fc3dBallPosition(3);
            this.mboundView14.setPl3Fc3dBallPosition(4);
            this.mboundView15.setPl3Fc3dBallPosition(5);
            this.mboundView16.setPl3Fc3dBallPosition(6);
            this.mboundView17.setPl3Fc3dBallPosition(7);
        }
        // Worked example: after setInfo alone the flags are 0x8. 0x8 & 0x18 is non-zero, while 0x8
        // & 0x14 and 0x8 & 0x12 are zero, so only info is pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setInfo(info);
            this.mboundView11.setInfo(info);
            this.mboundView12.setInfo(info);
            this.mboundView13.setInfo(info);
            this.mboundView14.setInfo(info);
            this.mboundView15.setInfo(info);
            this.mboundView16.setInfo(info);
            this.mboundView17.setInfo(info);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setBonus(bonus);
            this.mboundView11.setBonus(bonus);
            this.mboundView12.setBonus(bonus);
            this.mboundView13.setBonus(bonus);
            this.mboundView14.setBonus(bonus);
            this.mboundView15.setBonus(bonus);
            this.mboundView16.setBonus(bonus);
            this.mboundView17.setBonus(bonus);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setType(type);
            this.mboundView11.setType(type);
            this.mboundView12.setType(type);
            this.mboundView13.setType(type);
            this.mboundView14.setType(type);
            this.mboundView15.setType(type);
            this.mboundView16.setType(type);
            this.mboundView17.setType(type);
        }
        // The children's pending bindings run now, within this pass, so their views take on the
        // values set just above.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 1 (0x2L): type
        flag 2 (0x4L): bonus
        flag 3 (0x8L): info
        flag 4 (0x10L): null
    flag mapping end*/

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates viewstub_3d_unit into the optional parent and creates the
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<Viewstub3dUnitBinding>inflate(inflater, R.layout.viewstub_3d_unit, root, attachToRoot, bindingComponent);
    }
    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed to bind, so the result is not
        // attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.viewstub_3d_unit, null, false), bindingComponent);
    }
    public static Viewstub3dUnitBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Viewstub3dUnitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the viewstub_3d_unit layout marker is accepted. Any other view,
        // including one with a null tag (equals returns false), throws RuntimeException.
        if (!"layout/viewstub_3d_unit_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dUnitBinding(bindingComponent, view);
    }
}
