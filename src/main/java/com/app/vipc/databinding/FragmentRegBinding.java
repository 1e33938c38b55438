/*
 * Binds the registration form layout: a relative layout root with phone number, password and
 * verification code fields, plus an included red button layout. The included button is a nested
 * binding, and this binding sets its background, text color and label on the first full pass,
 * which the constructor triggers through invalidateAll. Changes the button reports come in through
 * onFieldChange as local field 0. They only mark bit 0x1, which does not repeat that setup.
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
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class FragmentRegBinding extends ViewDataBinding {
    /**
     * Five slots: 0 is the root layout, 1 the included button binding, and 2 to 4 the three edit
     * texts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root in slot 0 includes the button layout, whose binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"btn_red"}, new int[]{1}, new int[]{R.layout.btn_red});
        sViewsWithIds.put(R.id.phoneNumEdit, 2);
        sViewsWithIds.put(R.id.passwordEdit, 3);
        sViewsWithIds.put(R.id.verificationCodeEdit, 4);
    }

    private long mDirtyFlags = -1;
    public final BtnRedBinding btnReg;
    public final EditText passwordEdit;
    public final EditText phoneNumEdit;
    /**
     * Private, so callers reach the root through getRoot.
     */
    private final RelativeLayout rootLayout;
    public final EditText verificationCodeEdit;

    public FragmentRegBinding(DataBindingComponent bindingComponent, View root) {
        // The single observed local field is the button binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnReg = (BtnRedBinding) bindings[1];
        setContainedBinding(this.btnReg);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.phoneNumEdit = (EditText) bindings[2];
        this.verificationCodeEdit = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit that executeBindings tests before styling the button.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child means executeBindingsOn in executeBindings re-runs all of its
        // bindings.
        btnReg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnReg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnReg((BtnRedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnReg(BtnRedBinding btnReg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Only 0x1 is set, so a later pass skips the styling block, because 0x1 &
                        // 0x2 is 0.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags read 0x2, and 0x2 & 0x2 is nonzero, so the button
        // gets the selector drawable, the white color and the fixed label. After only a button
        // change the flags read 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                // The drawable and color are resolved through the root view.
                this.btnReg.setBg(getDrawableFromResource(getRoot(), R.drawable.selector_button));
                this.btnReg.setColor(getColorFromResource(getRoot(), R.color.White));
                this.btnReg.setText("注册");
        }
        // Runs after the setters above, so the button applies the new values in this same pass.
        executeBindingsOn(btnReg);
    }

    @NonNull
    public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegBinding>inflate(inflater, R.layout.fragment_reg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_reg, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_reg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegBinding(bindingComponent, view);
    }
}
