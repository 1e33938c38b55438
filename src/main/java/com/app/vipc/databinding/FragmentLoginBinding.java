/*
 * Binds the login fragment layout: a root RelativeLayout with a logo image, a LinearLayout and two
 * included btn_red button layouts. The two button bindings are observed children with local field
 * ids 0 and 1. Their change callbacks set dirty bits 1 and 2, while invalidateAll sets bit 4. Only
 * a pass that sees bit 4 pushes fixed backgrounds, text colors and labels into both buttons, and
 * after that each child's own bindings are executed. Static inflate and bind overloads create the
 * binding and check the layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class FragmentLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BtnRedBinding btnLand;
    public final BtnRedBinding btnReg;
    public final ImageView ivLogo;
    public final LinearLayout lineLogin;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        // Five slots: 0 the root, 1 and 2 the two button includes, 3 the logo, 4 the linear
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes reuse the same btn_red layout, so they are told apart only by their slot
        // numbers 1 and 2.
        sIncludes.setIncludes(0, new String[]{"btn_red", "btn_red"}, new int[]{1, 2}, new int[]{R.layout.btn_red, R.layout.btn_red});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.line_login, 4);
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: btnLand is id 0, btnReg id 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLand = (BtnRedBinding) bindings[1];
        setContainedBinding(this.btnLand);
        this.btnReg = (BtnRedBinding) bindings[2];
        setContainedBinding(this.btnReg);
        this.ivLogo = (ImageView) bindings[3];
        this.lineLogin = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after both button bindings are assigned, since invalidateAll calls invalidateAll on
        // each of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate-all bit; it replaces whatever bits were set, including the
            // -1 from the constructor.
            this.mDirtyFlags = 4;
        }
        this.btnLand.invalidateAll();
        this.btnReg.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.btnLand.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own flags are clear and btnLand has nothing pending.
        if (this.btnReg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBtnLand((BtnRedBinding) object, fieldId);
            case 1:
                return onChangeBtnReg((BtnRedBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBtnLand(BtnRedBinding btnLand, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks a change in btnLand's field 0; any other field id returns false
                    // and leaves the flags alone.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the invalidate-all bit applies the fixed values. After a btnLand change alone the
        // flags are 1, 1 & 4 is 0, and the setters are skipped while the children still run below.
        // After invalidateAll the flags are 4 and all six setters run.
        if ((dirtyFlags & 4) != 0) {
            // The drawable and color are resolved from the root view's resources on each full
            // pass.
            this.btnLand.setBg(getDrawableFromResource(getRoot(), R.drawable.selector_button));
            this.btnLand.setColor(getColorFromResource(getRoot(), R.color.White));
            this.btnLand.setText("手机登录");
            this.btnReg.setBg(getDrawableFromResource(getRoot(), R.drawable.selector_button_white));
            this.btnReg.setColor(getColorFromResource(getRoot(), R.color.textBlack));
            this.btnReg.setText("新用户注册");
        }
        // The children run after the setters above, so the values just pushed into them are
        // applied in this same pass.
        executeBindingsOn(this.btnLand);
        executeBindingsOn(this.btnReg);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, makes the binding throw instead of mapping the wrong view tree.
        if ("layout/fragment_login_0".equals(view.getTag())) {
            return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
