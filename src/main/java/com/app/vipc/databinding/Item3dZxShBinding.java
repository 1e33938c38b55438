/*
 * Binds the item_3d_zx_sh layout. Its numberLayout FrameLayout holds an included
 * viewstub_3d_unit_zx layout, kept as a private child binding. Three variables (type, bonus and
 * info) each set a dirty bit, and executeBindings forwards them to the child binding. It also
 * passes the root, info and type to CircleDigitPlanUtil.set3DZhixuanLayoutVisibility, then runs
 * the child in the same pass. typeTag is looked up by id but never written by this binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class Item3dZxShBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four view slots. setIncludes(1, ...) places the include inside the view in
        // slot 1 (numberLayout) and stores its binding in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"viewstub_3d_unit_zx"},
            new int[] {2},
            new int[] {com.app.vipc.R.layout.viewstub_3d_unit_zx});
        sViewsWithIds = new android.util.SparseIntArray();
        // typeTag is found by its id and placed in slot 3, outside the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.typeTag, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final Viewstub3dUnitZxBinding mboundView1;
    public final android.widget.FrameLayout numberLayout;
    public final android.widget.TextView typeTag;
    // variables
    private int mType;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx mInfo;

    public Item3dZxShBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count of 0 means that no local fields are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Viewstub3dUnitZxBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.numberLayout = (android.widget.FrameLayout) bindings[1];
        this.numberLayout.setTag(null);
        // No setTag(null) here, unlike the other views: typeTag is only held, and executeBindings
        // never writes to it.
        this.typeTag = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit. Each mask in executeBindings (0xd, 0xc, 0x9, 0xa) contains
                // it, so every block runs.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views are redrawn on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 80 :
                setType((java.lang.Integer) variable);
                break;
            case 3 :
                setBonus((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 24 :
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value and sets bit 0x1. Views change only when executeBindings runs.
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
        return this.mType;
    }
    /**
     * Bit 0x2. bonus only reaches mboundView1.setBonus.
     */
    public void setBonus(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return this.mBonus;
    }
    /**
     * Bit 0x4. info feeds the CircleDigitPlanUtil call and mboundView1.setInfo.
     */
    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so that concurrent setters
        // mark the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx bonus = mBonus;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx info = mInfo;
        // 0xd is type 0x1, info 0x4 and all 0x8. For example, after only setBonus the bits are
        // 0x2, so 0xd, 0xc and 0x9 all give 0 and only the 0xa block runs.
        if ((dirtyFlags & 0xdL) != 0) {

            cn.pririrex.www.utils.CircleDigitPlanUtil.set3DZhixuanLayoutVisibility(this.mboundView0, info, type);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setInfo(info);
        }
        // 0x9 is type or all, 0xc is info or all, and 0xa is bonus or all.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setType(type);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setBonus(bonus);
        }
        // Runs the included binding's pending work after its setters, so it refreshes within this
        // pass.
        executeBindingsOn(mboundView1);
    }

    /**
     * Overloads with a parent go through DataBindingUtil.inflate. Those without one inflate with a
     * null parent and then call bind.
     */
    public static Item3dZxShBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZxShBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (Item3dZxShBinding) DataBindingUtil.inflate(inflater, R.layout.item_3d_zx_sh, root, attachToRoot,
                bindingComponent);
    }

    public static Item3dZxShBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZxShBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_3d_zx_sh, null, false), bindingComponent);
    }

    public static Item3dZxShBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view's tag equals "layout/item_3d_zx_sh_0".
     */
    public static Item3dZxShBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_3d_zx_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Item3dZxShBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: type
        0x2L: bonus
        0x4L: info
        0x8L: all
    */
}
