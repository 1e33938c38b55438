/*
 * Runs the login screen. On a fresh start it puts the first login page into the login_layout_id
 * container, and the up button pops one back-stack entry or finishes the activity once the stack
 * is empty. Static helpers serve the login pages: one wires a form binding so each field's icon
 * shows only while the field has text, clear icons empty their field and eye icons toggle password
 * visibility; one checks phone and password and toasts the first problem; one shows a dialog that
 * swaps in the register page. Activity results are passed on to the Umeng share API.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.fragments.LoginFragment;
import cn.pririrex.www.fragments.RegFragment;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginEditBinding;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The first page is added to login_layout_id, so the form or the register page that
        // replaces it takes its view off the screen (a <fragment> of the layout keeps its view).
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.login_layout_id, new LoginFragment()).commit();
        }
        MobclickAgent.onEvent(this, "onLoginPageClicked");
    }

    /**
     * Writes straight to the support action bar, so the activity's theme must provide one.
     */
    public void setTitle(String str) {
        getSupportActionBar().setTitle(str);
    }

    /**
     * A null binding does nothing. The two password icons are not clear buttons: a click toggles
     * visibility instead. They also pass an extra 300 to setRxClicks.
     */
    public static void addTextCleanListener(FragmentLoginEditBinding binding) {
        if (binding != null) {
            addTextChangeListener(binding.phoneNumEdit, binding.phoneNumClean);
            addTextChangeListener(binding.passwordEdit, binding.passwordClean);
            addTextChangeListener(binding.newPasswordEdit, binding.newPasswordClean);
            addTextChangeListener(binding.renameEdit, binding.renameClean);
            Common.setRxClicks(binding.phoneNumClean, v -> binding.phoneNumEdit.setText(""));
            Common.setRxClicks(binding.renameClean, v -> binding.renameEdit.setText(""));
            Common.setRxClicks(binding.passwordClean, v -> setInputType(binding.passwordClean, binding.passwordEdit),300);
            Common.setRxClicks(binding.newPasswordClean, v -> setInputType(binding.newPasswordClean, binding.newPasswordEdit),300);
        }
    }


    /**
     * Only two exact input types are handled. A hidden password is TYPE_CLASS_TEXT (0x1) |
     * TYPE_TEXT_VARIATION_PASSWORD (0x80) = 0x81 and becomes 0x90. A visible one at 0x90 goes back
     * to 0x81. Any other value, such as 0x91, leaves both the field and the icon unchanged.
     */
    private static void setInputType(ImageView clean, EditText edit) {
        switch (edit.getInputType()) {
            case InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT:
                edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                clean.setImageResource(R.drawable.password_visible);
                break;
            case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                clean.setImageResource(R.drawable.password_invisible);
                break;
        }
    }

    /**
     * Visibility changes only in onTextChanged, so until the first edit the icon keeps whatever
     * state the layout gave it.
     */
    private static void addTextChangeListener(EditText edit, ImageView clean) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    clean.setVisibility(View.GONE);
                } else {
                    clean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The first page is added without a back-stack entry. A count of 0 therefore means
                // that page is showing, and up closes the activity instead of popping.
                int count = this.getSupportFragmentManager().getBackStackEntryCount();
                if (count <= 0) {
                    this.finish();
                } else {
                    this.getSupportFragmentManager().popBackStack();
                }
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * Both arguments are dereferenced, so callers must pass non-null strings. The phone is trimmed
     * before its checks, but the password is not, so spaces count toward its 6 to 12 length
     * (inclusive). For example, " 13800000000 " passes as 11 digits, and "12345" fails the range
     * check.
     */
    public static boolean checkLandInfo(String username, String password) {
        // Uses the application context, so the toasts do not need a live activity.
        Context context = MyApplication.context;
        if (username.trim().equals("")) {
            ToastUtils.show(context, context.getString(R.string.MobileIsEmpty));
            return false;
        } else if (username.trim().length() != 11) {
            ToastUtils.show(context, context.getString(R.string.MobileNotRight));
            return false;
        } else if (password.equals("")) {
            ToastUtils.show(context, context.getString(R.string.PasswordIsEmpty));
            return false;
        } else if (password.length() < 6 || password.length() > 12) {
            ToastUtils.show(context, context.getString(R.string.PasswordRangeNotRight));
            return false;
        }
        return true;
    }

    public static void regDialog(FragmentActivity activity, String title,final String phone) {
        // Full-screen translucent dialog: the content behind is dimmed to 0.8 and the dialog is
        // drawn at 0.95 alpha. A touch outside it closes it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.8f;
        params.alpha = 0.95f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.view_dialog);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView tvReg = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.btNegativeButton);
        tvTitle.setText("注册");
        tvMessage.setText(title);
        tvReg.setText("注册");
        tvCancel.setText("取消");
        // The register page receives the phone under the key "phone". It replaces the content of
        // login_layout_id, so the given activity must have that container. The dialog is dismissed
        // only after the swap has been requested.
        Common.setRxClicks(tvReg, v->{
            RegFragment regFragment = new RegFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone",phone);
            regFragment.setArguments(bundle);
            Common.replaceFragment(activity.getSupportFragmentManager(),R.id.login_layout_id,regFragment);
            dialog.dismiss();
        });
        Common.setRxClicks(tvCancel,v->dialog.dismiss());
        dialog.show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so that results from Umeng's social login or share screens reach
        // UMShareAPI.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }
}
