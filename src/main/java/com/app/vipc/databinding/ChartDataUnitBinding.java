/*
 * Connects the chart_data_unit layout to three variables: a type string, a data string and a hide
 * flag. The root RelativeLayout and the two TextViews are all found in the 3-slot bindings array.
 * Each setter stores its value, sets its own dirty bit (type 1, data 2, isHide 4) and requests a
 * rebind, and invalidateAll sets bit 8. executeBindings then updates a view only when its mask,
 * which is its own bit plus 8, matches the pending flags.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class ChartDataUnitBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null: no view is looked up by id; all three views are mapped to slots without this table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private String mData;
    private boolean mIsHide;
    private String mType;
    /**
     * -1 leaves every bit pending until the constructor's invalidateAll sets bit 8.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout container;
    private final TextView dataText;
    private final TextView typeText;

    public ChartDataUnitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.dataText = (TextView) bindings[1];
        this.dataText.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in each of the masks 12, 10 and 9 used in executeBindings, so a full
            // invalidation refreshes visibility and both texts.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 13, 28 and 80 to their setters; a wrong value type fails with a
        // ClassCastException, and a null passed for id 28 fails when the Boolean is unboxed.
        switch (variableId) {
            case 13:
                setData((String) variable);
                return true;
            case 28:
                setIsHide((Boolean) variable);
                return true;
            case 80:
                setType((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setType(String Type) {
        // Stored before bit 1 is set, so the rebind that follows reads the new value.
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public String getType() {
        return this.mType;
    }

    public void setData(String Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public String getData() {
        return this.mData;
    }

    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getIsHide() {
        return this.mIsHide;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The values are read once after the flags, so a single pass uses one consistent set of
        // values.
        String type = this.mType;
        String data = this.mData;
        boolean isHide = this.mIsHide;
        int containerAndroidVISIBLEContainerAndroidGONE = 0;
        // Example: setIsHide(true) sets bit 4, 12 & 4 is nonzero, so the value is 8 (View.GONE)
        // and the whole container is hidden; false gives 0 (View.VISIBLE).
        if ((12 & dirtyFlags) != 0) {
            if ((12 & dirtyFlags) != 0) {
                if (isHide) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isHide) {
                containerAndroidVISIBLEContainerAndroidGONE = 8;
            } else {
                containerAndroidVISIBLEContainerAndroidGONE = 0;
            }
        }
        if ((12 & dirtyFlags) != 0) {
            this.container.setVisibility(containerAndroidVISIBLEContainerAndroidGONE);
        }
        // Mask 10 is bit 2 (data) plus bit 8: setData alone updates only dataText.
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dataText, data);
        }
        // Mask 9 is bit 1 (type) plus bit 8: setType alone updates only typeText.
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.typeText, type);
        }
    }

    public static ChartDataUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChartDataUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChartDataUnitBinding) DataBindingUtil.inflate(inflater, R.layout.chart_data_unit, root, attachToRoot, bindingComponent);
    }

    public static ChartDataUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChartDataUnitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chart_data_unit, null, false), bindingComponent);
    }

    public static ChartDataUnitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChartDataUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this exact tag is rejected with a RuntimeException that names the
        // tag found.
        if ("layout/chart_data_unit_0".equals(view.getTag())) {
            return new ChartDataUnitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
