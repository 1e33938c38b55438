/*
 * Binds the Zx item layout: a root LinearLayout holding a type-tag TextView and a numbers row with
 * three copies of a unit layout, for the hundreds, decade and unit positions. The setters for
 * info, bonus and type store the value, set a dirty bit and request a rebind. executeBindings
 * clears the bits under a lock and pushes each changed value to all three unit children. It then
 * lets CircleDigitPlanUtil set the root's visibility from info and type. Labels and the position
 * numbers 1, 2 and 3 are pushed only on full invalidation, and bind checks the root's layout tag
 * before building an instance.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

public class Viewstub3dItemZxBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three includes sit under the view in slot 1, the numbers row, and fill slots 2, 3
        // and 4 with the same unit layout.
        sIncludes.setIncludes(1, new String[]{"viewstub_3d_unit_zx", "viewstub_3d_unit_zx", "viewstub_3d_unit_zx"}, new int[]{2, 3, 4}, new int[]{R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx});
        sViewsWithIds = new SparseIntArray();
        // typeTag is found by id in slot 5 and has no binding step, so it is only exposed as a
        // field.
        sViewsWithIds.put(R.id.typeTag, 5);
    }

    @NonNull
    public final Viewstub3dUnitZxBinding decade;
    @NonNull
    public final Viewstub3dUnitZxBinding hundreds;
    @NonNull
    public final LinearLayout numbersLayout;
    @NonNull
    public final TextView typeTag;
    @NonNull
    public final Viewstub3dUnitZxBinding unit;
    /**
     * Dirty bits: 1, 2 and 4 mark changes from unit, hundreds and decade; 8 is type, 16 bonus and
     * 32 info; 64 forces every step.
     */
    private long mDirtyFlags;
    @Nullable
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    @Nullable
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    private int mType;
    @NonNull
    private final LinearLayout mboundView0;

    public Viewstub3dItemZxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 counts the local field ids, one per unit child, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Slot order: 0 root, 1 numbersLayout, 2 hundreds, 3 decade, 4 unit, 5 typeTag. Decade is
        // read from slot 3 and hundreds from slot 2, even though they are assigned in the opposite
        // order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.decade = (Viewstub3dUnitZxBinding) bindings[3];
        setContainedBinding(this.decade);
        this.hundreds = (Viewstub3dUnitZxBinding) bindings[2];
        setContainedBinding(this.hundreds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.numbersLayout = (LinearLayout) bindings[1];
        this.numbersLayout.setTag((Object) null);
        this.typeTag = (TextView) bindings[5];
        this.unit = (Viewstub3dUnitZxBinding) bindings[4];
        setContainedBinding(this.unit);
        setRootTag(root);
        // Overwrites the -1 start value with bit 64 and dirties the children, so the first pass
        // pushes labels and positions.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone satisfies every mask in executeBindings, so it replaces any pending
            // bits.
            this.mDirtyFlags = 64;
        }
        this.hundreds.invalidateAll();
        this.decade.invalidateAll();
        this.unit.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.hundreds.hasPendingBindings() && !this.decade.hasPendingBindings() && !this.unit.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false. Case 80 unboxes an Integer, so a null value throws
        // NullPointerException.
        switch (variableId) {
            case 3:
                setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 24:
                setInfo((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            case 80:
                setType(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            // Bit 8 drives both the children's type step and the visibility step.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setBonus(@Nullable CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return this.mBonus;
    }

    public void setInfo(@Nullable CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 32 feeds both the children's info step and the visibility step.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return this.mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUnit((Viewstub3dUnitZxBinding) object, fieldId);
            case 1:
                return onChangeHundreds((Viewstub3dUnitZxBinding) object, fieldId);
            case 2:
                return onChangeDecade((Viewstub3dUnitZxBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUnit(Viewstub3dUnitZxBinding unit, int fieldId) {
        // Only field id 0 sets the child's bit. Any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHundreds(Viewstub3dUnitZxBinding hundreds, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDecade(Viewstub3dUnitZxBinding decade, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int type = this.mType;
        CircleBasePostItemInfo.Digit3.BonusZx bonus = this.mBonus;
        CircleBasePostItemInfo.Digit3.Zx info = this.mInfo;
        // On full invalidation, the children get localized labels and fixed positions: hundreds 1,
        // decade 2, unit 3.
        if ((64 & dirtyFlags) != 0) {
            this.decade.setTagType(getRoot().getResources().getString(R.string.decade));
            this.decade.setUnit(2);
            this.hundreds.setTagType(getRoot().getResources().getString(R.string.hundreds));
            this.hundreds.setUnit(1);
            this.unit.setTagType(getRoot().getResources().getString(R.string.unit));
            this.unit.setUnit(3);
        }
        if ((96 & dirtyFlags) != 0) {
            // All three children receive the same info, bonus and type. Only their label and
            // position differ.
            this.decade.setInfo(info);
            this.hundreds.setInfo(info);
            this.unit.setInfo(info);
        }
        if ((80 & dirtyFlags) != 0) {
            this.decade.setBonus(bonus);
            this.hundreds.setBonus(bonus);
            this.unit.setBonus(bonus);
        }
        if ((72 & dirtyFlags) != 0) {
            this.decade.setType(type);
            this.hundreds.setType(type);
            this.unit.setType(type);
        }
        // 104 is 64 + 32 + 8, so visibility is recomputed when either info or type changes.
        // Example: a parent's setType(1) sets bit 8, and 104 & 8 is nonzero, so the util runs with
        // the stored info and type 1. The label block, masked by 64, is skipped.
        if ((104 & dirtyFlags) != 0) {
            CircleDigitPlanUtil.set3DZhixuanLayoutVisibility(this.mboundView0, info, type);
        }
        // Children run in hundreds, decade, unit order, after they have received this pass's
        // values.
        executeBindingsOn(this.hundreds);
        executeBindingsOn(this.decade);
        executeBindingsOn(this.unit);
    }

    @NonNull
    public static Viewstub3dItemZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Viewstub3dItemZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (Viewstub3dItemZxBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_item_zx, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Viewstub3dItemZxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Viewstub3dItemZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_3d_item_zx, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static Viewstub3dItemZxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Viewstub3dItemZxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag that
        // was found.
        if ("layout/viewstub_3d_item_zx_0".equals(view.getTag())) {
            return new Viewstub3dItemZxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
