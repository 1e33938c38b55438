/*
 * Shows the signed-in user's account settings and lets the user change nickname, password, phone
 * binding, third-party bindings and avatar, or sign out. Everything is driven by the current state
 * held by StateManager. onCreateView loads the avatar, and onResume rebuilds the rows and click
 * handlers from the LoginState, finishing the activity when the state is not a login. A new avatar
 * passes through a chain of calls: popUpMenu starts camera or gallery capture with a square crop
 * and compression, and takeSuccess re-encodes the picked image as JPEG bytes. Then getTokenAndKeys
 * asks the server for an upload key and token, uploadAvatar sends the bytes to Qiniu storage, and
 * updateUserAvatar saves the key to the profile and posts the new avatar on EventBus.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.UploadAvatarRequest;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.event.AvatarUploadSuccessEvent;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentAccountManageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.JsonObject;
import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Extends TakePhotoFragment, so camera and gallery results come back through takeSuccess,
 * takeCancel and takeFail.
 */
public class AccountManageFragment extends TakePhotoFragment{
    /**
     * Set in onCreateView; every other method that touches views relies on onCreateView having run
     * first.
     */
    private FragmentAccountManageBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_manage,container,false);
        // getLoginState finishes the activity and returns null when nobody is logged in, and then
        // only the bare layout is returned.
        LoginState loginState = getLoginState();
        if (loginState != null) {
            setHeadIcon(loginState.getAvatar());
        }
        return binding.getRoot();
    }

    /**
     * Called from every onResume, so each return to this fragment re-reads the state and registers
     * the row texts and click handlers again.
     */
    private void initView(final LoginState loginState1) {

        //昵称
        if (loginState1.isRenamed()){
            binding.settingNickName.ivArrow.setVisibility(View.INVISIBLE);
        }else {
            binding.settingNickName.ivArrow.setVisibility(View.VISIBLE);
        }
        binding.settingNickName.setTvEnd(loginState1.getNickname());

        //修改密码/设置密码
        if (!loginState1.isHasPassword()){
            binding.settingModifyPassword.getRoot().setVisibility(View.GONE);
        }else {
            binding.settingModifyPassword.getRoot().setVisibility(View.VISIBLE);
        }

        //第三方账号绑定

        String end = "未绑定";
        // A count of 2 gives "绑定2个"; a count of zero or less keeps the default text.
        if(loginState1.getThird().getCnt()>0){
            end = "绑定" + loginState1.getThird().getCnt() + "个";
        }
        binding.settingThirdPartyLogin.setTvEnd(end);

        //绑定手机号
        String phone;

        if(Common.isMobileNum(loginState1.getMobile())){
            // The pattern keeps the first 3 and last 4 digits of an 11-digit run, so 12345678901
            // becomes 123****8901.
            phone = loginState1.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        }else {
            phone = "未绑定";
        }

        // The handler decides from the loginState1 captured when the view was built, not from a
        // fresh read of the state.
        Common.setRxClicks(binding.settingBindPhoneNum.getRoot(), (a) -> {
                    if (!Common.isMobileNum(loginState1.getMobile())) {
                        Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.accountManagerLayout, new BindPhoneNumberFragment());
                    } else {
                        ToastUtils.show(MyApplication.context, "手机号码已经绑定");
                    }
                }
        );
        binding.settingBindPhoneNum.setTvEnd(phone);
        Common.setRxClicks(binding.settingThirdPartyLogin.getRoot(), (a) -> Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.accountManagerLayout, new ThirdPartyLoginFragment()));

        Common.setRxClicks(binding.settingModifyPassword.getRoot(), (a) -> {
           if (loginState1.isHasPassword()) {
               Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.accountManagerLayout, new ModifyPasswordFragment());
           }
        });







        if (!loginState1.isHasPassword()){
            binding.settingModifyPassword.getRoot().setVisibility(View.GONE);
        }else {
            binding.settingModifyPassword.getRoot().setVisibility(View.VISIBLE);
        }



        //注销登录
        Common.setRxClicks(binding.btnLogout.btn,(b)->{
            logout();
            bindPushLogout();
            String[] login = PasswordHelp.readPassword(MyApplication.context);
            // Index 0 holds the saved login name, and it is kept only if it is a mobile number.
            // The password is always saved as empty, so only a phone number is remembered for the
            // next sign-in.
            String mobile = Common.isMobileNum(login[0]) ? login[0]:"";
            PasswordHelp.savePassword(MyApplication.context,mobile,"");
            getActivity().finish();
        });


        Common.setRxClicks(binding.settingNickName.getRoot(), (a) -> {
                    if (!loginState1.isRenamed()) {
                        Common.replaceFragment(getActivity().getSupportFragmentManager(), R.id.accountManagerLayout, new RenameFragment());
                    } else {
                        ToastUtils.show(MyApplication.context, "昵称只能修改一次");
                    }
                }
        );

        //修改头像
        Common.setRxClicks(binding.settingIcon.getRoot(), (a) -> {
            popUpMenu();
        });


    }

    private void setHeadIcon(String photoPath){

        // photoPath comes from LoginState.getAvatar(); the default head drawable is passed to
        // Common.imageLoader together with it.
        Common.imageLoader(binding.settingIcon.ivEnd,photoPath,MyApplication.context.getResources().getDrawable(R.drawable.default_head_icon));


    }

    /**logout**/
    public static void logout(){
        // Posting LogoutState makes getCurState stop returning a LoginState, so getLoginState in
        // any later onResume closes this screen. Being static, it does not touch saved credentials
        // or the push binding; the logout button handles those separately.
        StateManager.getDefaultInstance().post(new LogoutState());
        Common.removeAllCookies(MyApplication.context);
        MessageCenterManager.getInstance().clearAll();

    }




    @Override
    public void onResume() {
        super.onResume();

        // getActionB casts the host to AppCompatActivity, so the host activity must be one.
        getActionB().setTitle(getString(R.string.AccountManager));
        final LoginState loginState1 = getLoginState();

        if (loginState1 != null){
            initView(loginState1);
        }

    }


    /**
     * Returns the current state only when it is a LoginState. Otherwise it finishes the host
     * activity, if one is still attached, and returns null, so every caller must check for null.
     */
    public LoginState getLoginState(){
        BaseState baseState = StateManager.getDefaultInstance().getCurState();
        if (!(baseState instanceof LoginState)){
            finishActivity();
            baseState = null;
        }else {
            baseState = (LoginState) baseState;
        }
        return (LoginState) baseState;
    }

    public void finishActivity(){
        if (getActivity() != null){
            getActivity().finish();
        }
    }
    //call action bar
    protected ActionBar getActionB() {
        // Throws ClassCastException for any other host type, and getSupportActionBar returns null
        // when the theme has no action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        return activity.getSupportActionBar();

    }
    //file selected
    @Override
    public void takeSuccess(TResult result) {

        super.takeSuccess(result);

        // Loads the compressed file that TakePhoto wrote (compression is enabled in popUpMenu) as
        // a Bitmap, which Glide delivers on the main thread.
        Glide
                .with(this)
                .load(new File(result.getImage().getCompressPath()))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The preview updates before any upload starts, so it changes even if the
                        // upload or profile update later fails.
                        binding.settingIcon.ivEnd.setImageBitmap(resource);
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // Re-encodes at JPEG quality 100, so the uploaded bytes are always JPEG
                        // whatever the source format, and they can be larger than the compressed
                        // file.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        byte[] result = output.toByteArray();
                        getTokenAndKeys(result);
                    }
                });
    }

    /**
     * Only delegates to the base class; a cancelled pick leaves the avatar unchanged.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Only delegates to the base class; a failed pick shows no message here and leaves the avatar
     * unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    public void popUpMenu(){
        // Limits the compressed image to a max size of 240 * 240 = 57600 and a longest side of
        // 1000 pixels.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(240 * 240)
                .setMaxPixel(1000).create();

        // Compression must be enabled before capture starts so that takeSuccess gets a path from
        // getCompressPath.
        getTakePhoto().onEnableCompress(compressConfig, false);

        RelativeLayout menuView = (RelativeLayout) View.inflate(getActivity(), R.layout.view_pop_up_window, null);

        // Focusable is true, so the back key and outside touches can dismiss the menu.
        final PopupWindow mPopupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // An alpha of 125 out of 255 gives a roughly half-transparent black backdrop, and setting
        // a background is what lets outside touches dismiss the popup on older platforms.
        dw.setAlpha(125);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // The bottom offset equals the virtual key height, so the menu sits above the navigation
        // bar.
        mPopupWindow.showAtLocation(binding.AcountManagerRoot, Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(getActivity()));
        WindowManager.LayoutParams lpAlpha = getActivity().getWindow().getAttributes();
        // Dims the activity window to 0.7 while the menu is open; the dismiss listener sets it
        // back to 1.0, and every way of closing the menu goes through dismiss.
        lpAlpha.alpha = 0.7f;
        lpAlpha.windowAnimations = R.style.alphaAnimation;
        getActivity().getWindow().setAttributes(lpAlpha);

        //dismiss
        mPopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lpAlpha1 = getActivity().getWindow().getAttributes();
            lpAlpha1.alpha = 1.0f;
            lpAlpha1.windowAnimations = R.style.alphaAnimation;
            getActivity().getWindow().setAttributes(lpAlpha1);

        });



        //camera, album, cancel
        TextView camera = (TextView) menuView.findViewById(R.id.tvOne);
        // The layout's tvOne, tvTwo and tvThree are used as camera, album and cancel, in that
        // order.
        TextView album = (TextView) menuView.findViewById(R.id.tvTwo);
        TextView cancel = (TextView) menuView.findViewById(R.id.tvThree);

        Common.setRxClicks(camera,(a)->{
            // The menu is dismissed first, so the window brightness is restored before the picker
            // opens.
            mPopupWindow.dismiss();
            // Each pick gets a new temp file named after the current milliseconds, so earlier
            // picks are never overwritten.
            getTakePhoto().onPickFromCaptureWithCrop(getTempUri(), getCropOptions());
        });
        Common.setRxClicks(album,(b)->{
            mPopupWindow.dismiss();
            getTakePhoto().onPickFromGalleryWithCrop(getTempUri(), getCropOptions());
        });

        // A tap on the empty area of the menu root, or on cancel, closes the menu.
        View.OnClickListener mOnClickListener = view -> mPopupWindow.dismiss();

        menuView.setOnClickListener(mOnClickListener);
        cancel.setOnClickListener(mOnClickListener);
    }



    private Uri getTempUri() {
        // The file sits in a temp folder on external storage; the folder is created when it does
        // not exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    private CropOptions getCropOptions(){
        // A 1:1 aspect ratio makes the cropped avatar square.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    /**
     * 上传头像
     **/
    public void uploadAvatar(byte[] data,String key,String token){

        // A new UploadManager is created for every upload.
        UploadManager uploadManager = new UploadManager();

        // The key and the token both come from the server response in getTokenAndKeys. On success
        // the same key is saved to the profile; otherwise only a toast is shown.
        uploadManager.put(data, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String uploadKey, ResponseInfo info, JSONObject res) {
                        Log.i("qiniu", info.toString());
                        if (info.isOK()){
                            updateUserAvatar(key);
                        } else {
                            ToastUtils.show(MyApplication.context,MyApplication.context.getString(R.string.UploadFailed));
                        }
                    }

                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                Log.i("qiniu", key + ": " + percent);
                            }
                        }, null));
    }

    /*
    * 获取token和key
    * */
    public void getTokenAndKeys(byte[] data){
        // Does nothing when logged out, so the preview already set in takeSuccess is never saved.
        if(StateManager.getDefaultInstance().isLogin()){
            UploadAvatarRequest uploadImagesRequest = new UploadAvatarRequest();
            // A count of 1 requests one upload slot.
            uploadImagesRequest.setCount(1);
            uploadImagesRequest.setUid(CircleCommonMethod.getUid());
            uploadImagesRequest.setUtk(CircleCommonMethod.getUtk());
            VipcDataClient.getCircleData().getAvatarUploadKey(uploadImagesRequest).enqueue(new MyRetrofitCallback<List<UploadImageInfo>>(){
                @Override
                protected void responseSuccessful(Response<List<UploadImageInfo>> response) {
                    super.responseSuccessful(response);
                    // Every entry returned starts its own upload of the same bytes with its own
                    // key and token.
                    for (int i = 0; i < response.body().size(); i++) {
                        UploadImageInfo uploadImageInfo = response.body().get(i);
                        String token = uploadImageInfo.getToken();
                        String key = uploadImageInfo.getKey();
                        uploadAvatar(data,key,token);
                    }
                }
            });
        }
    }

    /**
     * 上传头像返回成功，调用http接口修改数据库
     * @param key 上传后的图片key
     */
    private void updateUserAvatar(String key) {
        // Login is checked again because the state can change while the upload runs.
        if(StateManager.getDefaultInstance().isLogin()){
            BaseState baseState = StateManager.getDefaultInstance().getCurState();
            if (baseState instanceof LoginState) {
                LoginState state = (LoginState) baseState;
                JsonObject jsonObject = new JsonObject();
                // The request carries nutk from the current login state plus the uploaded key as
                // the new avatar.
                jsonObject.addProperty("nutk", state.getNutk());
                jsonObject.addProperty("avatar", key);
                // observeOn the main thread lets onNext update the login state and post events
                // safely from the UI thread.
                VipcDataClient.getAuth().modifyUserInfo(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<AuthInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to SubscriberImpl's default handling; no message is
                        // shown here.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(AuthInfo authInfo) {
                        if (authInfo != null) {
                            LandFragment.loginFinish(authInfo);
                            //发出更新用户信息成功事件
                            AvatarUploadSuccessEvent avatarUploadSuccessEvent = new AvatarUploadSuccessEvent();
                            // The event carries the avatar value returned by the server, not the
                            // local upload key.
                            avatarUploadSuccessEvent.setAvatar(authInfo.getAvatar());
                            EventBus.getDefault().post(avatarUploadSuccessEvent);
                        }

                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        // Only delegates to the base class; no upload or request is cancelled here.
        super.onDestroy();
    }

    /**
     * 解除推送绑定
     */
    private void bindPushLogout() {
        // The IMEI identifies the device to the push service. The response and any failure are
        // both ignored, so sign-out goes ahead whatever the result.
        String imei = Common.getIMEI(MyApplication.context);
        VipcDataClient.getPush().bindPushLogout(imei).enqueue(new Callback<StatusInfo>() {
            @Override
            public void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {

            }

            @Override
            public void onFailure(Call<StatusInfo> call, Throwable t) {

            }
        });
    }
}
