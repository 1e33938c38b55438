/*
 * Binds a one-view layout whose root is a RadioButton, showing the string variable name as the
 * button's text. setName or setVariable stores the value, sets a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes the text to the
 * button. The inflate overloads build the view tree and pass through bind to the constructor,
 * which marks everything dirty so the first pass always runs.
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
import android.widget.RadioButton;

import com.app.vipc.R;

public class SubscriptRadioBtnBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RadioButton radioButton;
    // variables
    private String mName;

    /**
     * Bit 0x1 means name changed and bit 0x2 means a full invalidation. The starting value of -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public SubscriptRadioBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One binding slot is mapped, and slot 0 is the root RadioButton. sViewsWithIds is null,
        // so no views are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.radioButton = (android.widget.RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them. 0x2 still falls inside the 0x3 mask
            // in executeBindings, so the text is rebound even if setName was never called, giving
            // null text.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = false;
        switch (variableId) {
            // 45: binding id of the "name" variable
            case 45 :
                setName((String) variable);
                return true;
        }
        return variableSet;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, then the view is updated outside the
        // lock. A setter running meanwhile sets a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameGet = null;

        // Mask 0x3 covers both bits. For example, flags 0x1 after setName or 0x2 after
        // invalidateAll each give a nonzero result and rebind the text.
        if ((dirtyFlags & 0x3L) != 0) {


            nameGet = mName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.radioButton, nameGet);
        }
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        return (SubscriptRadioBtnBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.subscript_radio_btn, root, attachToRoot, bindingComponent);
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.subscript_radio_btn, null, false), bindingComponent);
    }

    public static SubscriptRadioBtnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptRadioBtnBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // RuntimeException before a binding is built.
        if (!"layout/subscript_radio_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptRadioBtnBinding(bindingComponent, view);
    }
}
