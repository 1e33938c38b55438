/*
 * Binds the third-party login screen: a root LinearLayout holding three included
 * layout_setting_item bindings (loginWx, loginQq, loginSina), each given a start icon, a start
 * label and an end text taken from the LoginState. Setting the state sets a dirty bit and requests
 * a rebind. executeBindings later reads the bits, derives each end text from the state's
 * third-party names, and pushes it into the children before running their own pending bindings.
 * The bits are shared under the instance lock: 1, 2 and 4 record changes in loginSina, loginQq and
 * loginWx, 8 a new LoginState, and 16 a full invalidation.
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

import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;

import com.app.vipc.R;

public class FragmentThirdPartyLoginBinding extends ViewDataBinding {
    /**
     * Describes three includes placed under view index 0, each given its own view index from 1 to
     * 3; that index decides which slot of the mapBindings array holds which child.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutSettingItemBinding loginQq;
    public final LayoutSettingItemBinding loginSina;
    public final LayoutSettingItemBinding loginWx;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 16
     * before any binding runs.
     */
    private long mDirtyFlags = -1;
    private LoginState mLoginState;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_setting_item", "layout_setting_item", "layout_setting_item"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.layout_setting_item});
        sViewsWithIds = null;
    }

    public FragmentThirdPartyLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local observable fields; they are the three child bindings,
        // numbered 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Index 0 is the root LinearLayout and indexes 1 to 3 are the children in the order given
        // in sIncludes, so loginWx is slot 1, loginQq slot 2 and loginSina slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginQq = (LayoutSettingItemBinding) bindings[2];
        // Registering each child as contained lets its changes reach onFieldChange and lets
        // executeBindingsOn drive it.
        setContainedBinding(this.loginQq);
        this.loginSina = (LayoutSettingItemBinding) bindings[3];
        setContainedBinding(this.loginSina);
        this.loginWx = (LayoutSettingItemBinding) bindings[1];
        setContainedBinding(this.loginWx);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, which applies icons, labels and end texts together.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so earlier bits are dropped; 16 alone still passes both
            // the 24 mask for end texts and the 16 mask for icons and labels.
            this.mDirtyFlags = 16;
        }
        this.loginWx.invalidateAll();
        this.loginQq.invalidateAll();
        this.loginSina.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock because each child guards its own flags; a pending child counts as
        // pending here because executeBindings runs the children.
        return this.loginWx.hasPendingBindings() || this.loginQq.hasPendingBindings() || this.loginSina.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 39 is the id that setLoginState reports through notifyPropertyChanged; any other
            // id is refused with false.
            case 39:
                setLoginState((LoginState) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLoginState(LoginState LoginState) {
        // The field is written before the lock is taken, and bit 8 marks only the end texts for
        // recomputation, so icons and labels are left as they are.
        this.mLoginState = LoginState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public LoginState getLoginState() {
        return this.mLoginState;
    }

    /**
     * localFieldId follows the registration order of the children: 0 is loginSina, 1 is loginQq, 2
     * is loginWx. Only fieldId 0 from a child counts as a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginSina((LayoutSettingItemBinding) object, fieldId);
            case 1:
                return onChangeLoginQq((LayoutSettingItemBinding) object, fieldId);
            case 2:
                return onChangeLoginWx((LayoutSettingItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bits 1, 2 and 4 lie outside both masks tested in executeBindings, so they only keep
     * hasPendingBindings true until the next pass; the child's own views are refreshed through
     * executeBindingsOn.
     */
    private boolean onChangeLoginSina(LayoutSettingItemBinding LoginSina, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLoginQq(LayoutSettingItemBinding LoginQq, int fieldId) {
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

    private boolean onChangeLoginWx(LayoutSettingItemBinding LoginWx, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loginStateThirdWeiboNameNull = false;
        boolean loginStateThirdWeixinNameNull = false;
        boolean loginStateThirdQqNameNull = false;
        String loginStateThirdWeiboName = null;
        String loginStateThirdWeixinName = null;
        String loginStateThirdQqName = null;
        String loginSinaTvEnd = null;
        String loginWxTvEnd = null;
        String loginQqTvEnd = null;
        AuthInfo.ThirdPartyInfo loginStateThird = null;
        LoginState loginState = this.mLoginState;
        // 24 is 8 | 16, so end texts are recomputed after setLoginState or invalidateAll.
        if ((24 & dirtyFlags) != 0) {
            // A null state or a null third-party info leaves all three names null, so every row
            // falls back to the fixed placeholder literal.
            if (loginState != null) {
                loginStateThird = loginState.getThird();
            }
            if (loginStateThird != null) {
                loginStateThirdWeiboName = loginStateThird.getWeiboName();
                loginStateThirdWeixinName = loginStateThird.getWeixinName();
                loginStateThirdQqName = loginStateThird.getQqName();
            }
            if (loginStateThirdWeiboName == null) {
                loginStateThirdWeiboNameNull = true;
            } else {
                loginStateThirdWeiboNameNull = false;
            }
            if (loginStateThirdWeixinName == null) {
                loginStateThirdWeixinNameNull = true;
            } else {
                loginStateThirdWeixinNameNull = false;
            }
            if (loginStateThirdQqName == null) {
                loginStateThirdQqNameNull = true;
            } else {
                loginStateThirdQqNameNull = false;
            }
            if ((24 & dirtyFlags) != 0) {
                if (loginStateThirdWeiboNameNull) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((24 & dirtyFlags) != 0) {
                if (loginStateThirdWeixinNameNull) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((24 & dirtyFlags) != 0) {
                if (loginStateThirdQqNameNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        // Example: a third-party info with qqName "abc" and a null weixinName gives loginQq the
        // end text "abc" and loginWx the placeholder literal; an empty name is not null, so it
        // shows as an empty end text.
        if ((24 & dirtyFlags) != 0) {
            if (loginStateThirdQqNameNull) {
                loginQqTvEnd = "未绑定";
            } else {
                loginQqTvEnd = loginStateThirdQqName;
            }
            if (loginStateThirdWeixinNameNull) {
                loginWxTvEnd = "未绑定";
            } else {
                loginWxTvEnd = loginStateThirdWeixinName;
            }
            if (loginStateThirdWeiboNameNull) {
                loginSinaTvEnd = "未绑定";
            } else {
                loginSinaTvEnd = loginStateThirdWeiboName;
            }
        }
        if ((24 & dirtyFlags) != 0) {
            this.loginQq.setTvEnd(loginQqTvEnd);
            this.loginSina.setTvEnd(loginSinaTvEnd);
            this.loginWx.setTvEnd(loginWxTvEnd);
        }
        // Bit 16 comes only from invalidateAll, so drawables and labels are applied at
        // construction or after a later full invalidation, not on each state change.
        if ((16 & dirtyFlags) != 0) {
            this.loginQq.setIvStart(getDrawableFromResource(getRoot(), R.drawable.login_qq_s));
            this.loginQq.setTvStart("QQ");
            this.loginSina.setIvStart(getDrawableFromResource(getRoot(), R.drawable.login_sina_s));
            this.loginSina.setTvStart("新浪");
            this.loginWx.setIvStart(getDrawableFromResource(getRoot(), R.drawable.login_wx_s));
            this.loginWx.setTvStart("微信");
        }
        // Runs each child's pending bindings after its setters were called, so the new values
        // reach the child views in this same pass.
        executeBindingsOn(this.loginWx);
        executeBindingsOn(this.loginQq);
        executeBindingsOn(this.loginSina);
    }

    /**
     * Uses the default DataBindingComponent; the four-argument form inflates through
     * DataBindingUtil with the given parent and attach choice.
     */
    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentThirdPartyLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then checks the root
        // tag through bind.
        return bind(inflater.inflate(R.layout.fragment_third_party_login, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentThirdPartyLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThirdPartyLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag after data-binding processing; any other view,
        // including one with a null tag, ends in a RuntimeException.
        if ("layout/fragment_third_party_login_0".equals(view.getTag())) {
            return new FragmentThirdPartyLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
