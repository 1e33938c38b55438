/*
 * Binds the item_3d_z3_z6 layout, which has a root LinearLayout, a tag TextView and an included
 * viewstub_3d_unit layout kept as a child binding. The setters for type, bonus, title and info
 * store a value, set one dirty bit under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits, and it pushes only the changed values into the views and the
 * child binding. The child binding is invalidated, checked for pending work and executed together
 * with this one, so both refresh in the same pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class Item3dZ3Z6Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds three view slots. setIncludes(0, ...) says that the view in slot 0 (the
        // root) contains the viewstub_3d_unit include, and that its binding is stored in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"viewstub_3d_unit"},
            new int[] {2},
            new int[] {com.app.vipc.R.layout.viewstub_3d_unit});
        // A null map means that no view here is found by id alone; every slot comes from layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final Viewstub3dUnitBinding numberLayout;
    public final android.widget.TextView typeTag;
    // variables
    private int mType;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private java.lang.String mTitle;
    private cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH mInfo;

    public Item3dZ3Z6Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count of 1 registers one observed local field, and index 0 is numberLayout, which
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        // Slots are filled as 0 for the root, 1 for typeTag and 2 for the included binding, which
        // matches the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberLayout = (Viewstub3dUnitBinding) bindings[2];
        // Registers the included binding as a child of this one, so the two are handled together.
        setContainedBinding(this.numberLayout);
        this.typeTag = (android.widget.TextView) bindings[1];
        this.typeTag.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "all" bit. Every mask tested in executeBindings (0x22, 0x32, 0x30,
                // 0x24, 0x28) contains 0x20, so this one bit makes every block run. It replaces
                // the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // Also marks the included binding fully dirty, so its own views are redrawn on the next
        // pass.
        numberLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if the included binding reports
        // any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numberLayout.hasPendingBindings()) {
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
                setBonus((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus) variable);
                break;
            case 76 :
                setTitle((java.lang.String) variable);
                break;
            case 24 :
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Nothing is drawn here: the value is stored, bit 0x2 is set, and the views change only in
     * executeBindings. Several setter calls made before that pass are merged into one pass.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public int getType() {
        return this.mType;
    }
    /**
     * Bit 0x4. bonus only reaches numberLayout.setBonus.
     */
    public void setBonus(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.mBonus;
    }
    /**
     * Bit 0x8. title only feeds typeTag's text.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return this.mTitle;
    }
    /**
     * Bit 0x10. info feeds both the CircleDigitPlanUtil call and numberLayout.setInfo.
     */
    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumberLayout((Viewstub3dUnitBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Change 0 on the included binding sets bit 0x1 and returns true. No mask in executeBindings
     * tests 0x1, so this bit by itself changes no view that this class sets.
     */
    private boolean onChangeNumberLayout(Viewstub3dUnitBinding NumberLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs while the views are
        // being updated sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus bonus = mBonus;
        java.lang.String title = mTitle;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH info = mInfo;
        boolean typeEq1 = false;
        int typeTagAndroidColorBlueBgTypeTagAndroidColorPurpleBg = 0;

        // 0x22 is the type bit 0x2 plus the all bit 0x20.
        if ((dirtyFlags & 0x22L) != 0) {

                // read type == 1
                typeEq1 = (type) == (1);
            // Records 0x80 for type == 1 and 0x40 otherwise, only in the local copy of the bits.
            // For example, type 1 gives blueBg and type 2 gives purpleBg.
            if((dirtyFlags & 0x22L) != 0) {
                if(typeEq1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read type == 1 ? @color/blueBg : @color/purpleBg
                typeTagAndroidColorBlueBgTypeTagAndroidColorPurpleBg = ((typeEq1) ? (getColorFromResource(typeTag, R.color.blueBg)) : (getColorFromResource(typeTag, R.color.purpleBg)));
        }
        // 0x32 is type, info and all, so the layout call reruns when either of its two inputs
        // changes.
        if ((dirtyFlags & 0x32L) != 0) {

            cn.pririrex.www.utils.CircleDigitPlanUtil.set3DZhuxuanLayoutVisibility(this.mboundView0, info, type);
        }
        // 0x30 is info or all. 0x24 below is bonus or all, and 0x28 is title or all.
        if ((dirtyFlags & 0x30L) != 0) {

            this.numberLayout.setInfo(info);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.numberLayout.setBonus(bonus);
        }
        // A change to type updates both the child's type and the tag's background, using the
        // colour chosen above wrapped in a ColorDrawable.
        if ((dirtyFlags & 0x22L) != 0) {

            this.numberLayout.setType(type);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.typeTag, android.databinding.adapters.Converters.convertColorToDrawable(typeTagAndroidColorBlueBgTypeTagAndroidColorPurpleBg));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeTag, title);
        }
        // Runs the child's pending bindings now, after its setters above, so the included views
        // show the new values in this same pass.
        executeBindingsOn(numberLayout);
    }

    /**
     * Overloads that pass a parent go through DataBindingUtil.inflate. The no-parent overloads
     * inflate without a parent and then go through bind.
     */
    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (Item3dZ3Z6Binding) DataBindingUtil.inflate(inflater, R.layout.item_3d_z3_z6, root, attachToRoot,
                bindingComponent);
    }

    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_3d_z3_z6, null, false), bindingComponent);
    }

    public static Item3dZ3Z6Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag is "layout/item_3d_z3_z6_0" is accepted. Any other view, including one
     * with a null tag, throws RuntimeException with the tag in the message.
     */
    public static Item3dZ3Z6Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_3d_z3_z6_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Item3dZ3Z6Binding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: numberLayout
        0x2L: type
        0x4L: bonus
        0x8L: title
        0x10L: info
        0x20L: all
        0x40L: type != 1
        0x80L: type == 1
    */
}
