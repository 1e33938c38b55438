/*
 * Binds an account-management screen whose LinearLayout root holds five included setting-item
 * layouts and one included red button, each with its own child binding. The screen has no
 * variables of its own. It pushes fixed labels, a background drawable and a text colour into the
 * children, then forwards every rebind to them. Dirty bits 1 through 32 record that a child
 * reported a change, and bit 64 (0x40) is the invalidate-all bit, the only bit executeBindings
 * checks before writing the labels. invalidateAll and hasPendingBindings cascade to all six
 * children, and executeBindings always runs each child's pending bindings after its own writes.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class FragmentAccountManageBinding extends ViewDataBinding {
    /**
     * Seven slots: slot 0 is the root and slots 1 to 6 hold the included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout AcountManagerRoot;
    public final BtnRedBinding btnLogout;
    private long mDirtyFlags = -1;
    public final LayoutSettingItemBinding settingBindPhoneNum;
    public final LayoutSettingItemBinding settingIcon;
    public final LayoutSettingItemBinding settingModifyPassword;
    public final LayoutSettingItemBinding settingNickName;
    public final LayoutSettingItemBinding settingThirdPartyLogin;

    static {
        // Registers the includes under parent slot 0 in list order, so slots 1 to 5 are setting
        // items and slot 6 is the red button. Five entries share one layout, so only the slot
        // number tells them apart, and the constructor's casts depend on this order.
        sIncludes.setIncludes(0, new String[]{"layout_setting_item", "layout_setting_item", "layout_setting_item", "layout_setting_item", "layout_setting_item", "btn_red"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.btn_red});
        sViewsWithIds = null;
    }

    public FragmentAccountManageBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 given to the superclass is the number of local field ids that onFieldChange
        // handles, 0 through 5.
        super(bindingComponent, root, 6);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.AcountManagerRoot = (LinearLayout) bindings[0];
        this.AcountManagerRoot.setTag(null);
        this.btnLogout = (BtnRedBinding) bindings[6];
        // Registers each child as contained in this binding, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.btnLogout);
        // Slot order from the include list: 1 icon, 2 bind phone, 3 third-party login, 4 nick
        // name, 5 modify password, 6 logout button.
        this.settingBindPhoneNum = (LayoutSettingItemBinding) bindings[2];
        setContainedBinding(this.settingBindPhoneNum);
        this.settingIcon = (LayoutSettingItemBinding) bindings[1];
        setContainedBinding(this.settingIcon);
        this.settingModifyPassword = (LayoutSettingItemBinding) bindings[5];
        setContainedBinding(this.settingModifyPassword);
        this.settingNickName = (LayoutSettingItemBinding) bindings[4];
        setContainedBinding(this.settingNickName);
        this.settingThirdPartyLogin = (LayoutSettingItemBinding) bindings[3];
        setContainedBinding(this.settingThirdPartyLogin);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 drops any pending child bits, which is harmless because every child is
            // invalidated right after and rebuilds its own state.
            this.mDirtyFlags = 64;
        }
        this.settingIcon.invalidateAll();
        this.settingBindPhoneNum.invalidateAll();
        this.settingThirdPartyLogin.invalidateAll();
        this.settingNickName.invalidateAll();
        this.settingModifyPassword.invalidateAll();
        this.btnLogout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding has any bit set or any child still has work; the checks
        // run in a fixed order and stop at the first true.
        if (this.settingIcon.hasPendingBindings() || this.settingBindPhoneNum.hasPendingBindings()
                || this.settingThirdPartyLogin.hasPendingBindings() || this.settingNickName.hasPendingBindings()
                || this.settingModifyPassword.hasPendingBindings() || this.btnLogout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one child and one dirty bit: 0 modify password sets 1, 1
        // nick name sets 2, 2 logout sets 4, 3 bind phone sets 8, 4 icon sets 16, and 5
        // third-party login sets 32. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSettingModifyPassword((LayoutSettingItemBinding) object, fieldId);
            case 1:
                return onChangeSettingNickName((LayoutSettingItemBinding) object, fieldId);
            case 2:
                return onChangeBtnLogout((BtnRedBinding) object, fieldId);
            case 3:
                return onChangeSettingBindPhoneNum((LayoutSettingItemBinding) object, fieldId);
            case 4:
                return onChangeSettingIcon((LayoutSettingItemBinding) object, fieldId);
            case 5:
                return onChangeSettingThirdPartyLogin((LayoutSettingItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSettingModifyPassword(LayoutSettingItemBinding SettingModifyPassword, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change, and returning true signals that a rebind is needed.
            // Any other field id is ignored. The five handlers below follow the same pattern, each
            // with its own bit.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSettingNickName(LayoutSettingItemBinding SettingNickName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBtnLogout(BtnRedBinding BtnLogout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSettingBindPhoneNum(LayoutSettingItemBinding SettingBindPhoneNum, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSettingIcon(LayoutSettingItemBinding SettingIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSettingThirdPartyLogin(LayoutSettingItemBinding SettingThirdPartyLogin, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The label writes happen only when bit 64 is set, which is after construction or an
        // explicit invalidateAll, not when a child merely reports a change. For example, flags of
        // 16 from the icon child skip this block but still reach the child calls below.
        if ((0x40 & dirtyFlags) != 0) {
            // The drawable and colour are looked up from the root view's resources on each
            // invalidate-all pass.
            this.btnLogout.setBg(getDrawableFromResource(getRoot(), R.drawable.selector_button));
            this.btnLogout.setColor(getColorFromResource(getRoot(), R.color.White));
            this.btnLogout.setText("退出登录");
            this.settingBindPhoneNum.setTvStart("绑定手机");
            this.settingIcon.setTvStart("头像");
            this.settingModifyPassword.setTvStart("修改密码");
            this.settingNickName.setTvStart("昵称");
            this.settingThirdPartyLogin.setTvStart("第三方登录");
        }
        // Every child runs on every pass and after the setters above, so the values just pushed
        // are applied in this same pass.
        executeBindingsOn(this.settingIcon);
        executeBindingsOn(this.settingBindPhoneNum);
        executeBindingsOn(this.settingThirdPartyLogin);
        executeBindingsOn(this.settingNickName);
        executeBindingsOn(this.settingModifyPassword);
        executeBindingsOn(this.btnLogout);
    }

    public static FragmentAccountManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAccountManageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_manage, root, attachToRoot, bindingComponent);
    }

    public static FragmentAccountManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_account_manage, null, false), bindingComponent);
    }

    public static FragmentAccountManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/fragment_account_manage_0".equals(view.getTag())) {
            return new FragmentAccountManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
