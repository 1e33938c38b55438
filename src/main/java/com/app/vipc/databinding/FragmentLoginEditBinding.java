/*
 * Binds the login-edit fragment layout: a root RelativeLayout whose inner LinearLayout holds two
 * included btn_red buttons. The layout also has edit fields for rename, phone number, password,
 * new password and verification code, each with a clear image where one exists, plus a
 * verification-code button, a find-password button and three third-party login images. The plain
 * views are reached only through fields; no expression binds them. The two button bindings are
 * observed as local fields 0 and 1 and set dirty bits 1 and 2, while invalidateAll sets bit 4.
 * Only a pass with bit 4 styles the buttons, and then their own bindings run.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;

public class FragmentLoginEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView btnLoginQq;
    public final ImageView btnLoginSina;
    public final ImageView btnLoginWx;
    public final BtnRedBinding btnRed;
    public final BtnRedBinding btnReg;
    public final Button findPasswordBtn;
    public final TimeCountButton getVerifiCodeBtn;
    /**
     * Private, like rootLayout; it is the view under which the two button includes are declared.
     */
    private final LinearLayout innerLayout;
    public final FrameLayout layoutSavePassword;
    public final LinearLayout layoutSms;
    public final RelativeLayout loginEditLayout;
    private long mDirtyFlags;
    public final ImageView newPasswordClean;
    public final EditText newPasswordEdit;
    public final RelativeLayout newPasswordEditLayout;
    public final ImageView passwordClean;
    public final EditText passwordEdit;
    public final RelativeLayout passwordEditLayout;
    public final ImageView phoneNumClean;
    public final EditText phoneNumEdit;
    public final ImageView renameClean;
    public final EditText renameEdit;
    public final RelativeLayout renameLayout;
    private final RelativeLayout rootLayout;
    public final LinearLayout thirdLogin;
    public final LinearLayout thirdLoginHeader;
    public final EditText verificationCodeEdit;

    static {
        // Twenty-six slots: 0 the root, 1 the inner layout, 2 and 3 the button includes, 4 to 25
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The includes are declared under the view in slot 1 rather than the root, so innerLayout
        // must keep slot 1 for them to be found.
        sIncludes.setIncludes(1, new String[]{"btn_red", "btn_red"}, new int[]{2, 3}, new int[]{R.layout.btn_red, R.layout.btn_red});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view's resource id to its slot, and the slot must match the cast used in
        // the constructor; for example, slot 18 is cast to TimeCountButton.
        sViewsWithIds.put(R.id.rename_layout, 4);
        sViewsWithIds.put(R.id.renameEdit, 5);
        sViewsWithIds.put(R.id.renameClean, 6);
        sViewsWithIds.put(R.id.login_edit_layout, 7);
        sViewsWithIds.put(R.id.phoneNumEdit, 8);
        sViewsWithIds.put(R.id.phoneNumClean, 9);
        sViewsWithIds.put(R.id.password_edit_layout, 10);
        sViewsWithIds.put(R.id.passwordEdit, 11);
        sViewsWithIds.put(R.id.passwordClean, 12);
        sViewsWithIds.put(R.id.new_password_edit_layout, 13);
        sViewsWithIds.put(R.id.new_passwordEdit, 14);
        sViewsWithIds.put(R.id.new_passwordClean, 15);
        sViewsWithIds.put(R.id.layout_sms, 16);
        sViewsWithIds.put(R.id.verificationCodeEdit, 17);
        sViewsWithIds.put(R.id.getVerifiCodeBtn, 18);
        sViewsWithIds.put(R.id.layout_save_password, 19);
        sViewsWithIds.put(R.id.find_password_btn, 20);
        sViewsWithIds.put(R.id.third_login_header, 21);
        sViewsWithIds.put(R.id.third_login, 22);
        sViewsWithIds.put(R.id.btn_login_wx, 23);
        sViewsWithIds.put(R.id.btn_login_qq, 24);
        sViewsWithIds.put(R.id.btn_login_sina, 25);
    }

    public FragmentLoginEditBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: btnRed is id 0, btnReg id 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btnLoginQq = (ImageView) bindings[24];
        this.btnLoginSina = (ImageView) bindings[25];
        this.btnLoginWx = (ImageView) bindings[23];
        this.btnRed = (BtnRedBinding) bindings[2];
        // Registering the child routes its field changes back to onFieldChange under local field
        // id 0; btnReg below uses id 1.
        setContainedBinding(this.btnRed);
        this.btnReg = (BtnRedBinding) bindings[3];
        setContainedBinding(this.btnReg);
        this.findPasswordBtn = (Button) bindings[20];
        this.getVerifiCodeBtn = (TimeCountButton) bindings[18];
        this.layoutSavePassword = (FrameLayout) bindings[19];
        this.layoutSms = (LinearLayout) bindings[16];
        this.loginEditLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Both the root and the inner layout carry layout tags, which are cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.newPasswordClean = (ImageView) bindings[15];
        this.newPasswordEdit = (EditText) bindings[14];
        this.newPasswordEditLayout = (RelativeLayout) bindings[13];
        this.passwordClean = (ImageView) bindings[12];
        this.passwordEdit = (EditText) bindings[11];
        this.passwordEditLayout = (RelativeLayout) bindings[10];
        this.phoneNumClean = (ImageView) bindings[9];
        this.phoneNumEdit = (EditText) bindings[8];
        this.renameClean = (ImageView) bindings[6];
        this.renameEdit = (EditText) bindings[5];
        this.renameLayout = (RelativeLayout) bindings[4];
        this.thirdLogin = (LinearLayout) bindings[22];
        this.thirdLoginHeader = (LinearLayout) bindings[21];
        this.verificationCodeEdit = (EditText) bindings[17];
        setRootTag(root);
        // Must follow the assignments of btnRed and btnReg, which invalidateAll dereferences.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate-all bit and wipes any earlier bits, including the -1 set in
            // the constructor.
            this.mDirtyFlags = 4;
        }
        this.btnRed.invalidateAll();
        this.btnReg.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags first, then each child; any one dirty source is enough to report pending work.
        if (this.btnRed.hasPendingBindings()) {
            return true;
        }
        if (this.btnReg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBtnRed((BtnRedBinding) object, fieldId);
            case 1:
                return onChangeBtnReg((BtnRedBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBtnRed(BtnRedBinding btnRed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks a change in btnRed's field 0; other field ids return false
                    // without touching the flags.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBtnReg(BtnRedBinding btnReg, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 marks a change in btnReg's field 0.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so bits set by a change during the pass
            // survive to the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 pushes the styling. Flags of 2 from a btnReg change give 2 & 4 = 0 and skip
        // the setters, while flags of 4 from invalidateAll run all five.
        if ((dirtyFlags & 4) != 0) {
            // btnRed receives a background and a text color here; btnReg receives both and also
            // its label.
            this.btnRed.setBg(getDrawableFromResource(getRoot(), R.drawable.selector_button));
            this.btnRed.setColor(getColorFromResource(getRoot(), R.color.White));
            this.btnReg.setBg(getDrawableFromResource(getRoot(), R.drawable.selector_button_white));
            this.btnReg.setColor(getColorFromResource(getRoot(), R.color.textBlack));
            this.btnReg.setText("新用户注册");
        }
        // The children run after the setters, so the styling pushed above takes effect in this
        // same pass.
        executeBindingsOn(this.btnRed);
        executeBindingsOn(this.btnReg);
    }

    public static FragmentLoginEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLoginEditBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_edit, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoginEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then reuses bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_login_edit, null, false), bindingComponent);
    }

    public static FragmentLoginEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a different tag, or none, makes this throw instead of mapping the wrong
        // tree.
        if ("layout/fragment_login_edit_0".equals(view.getTag())) {
            return new FragmentLoginEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
