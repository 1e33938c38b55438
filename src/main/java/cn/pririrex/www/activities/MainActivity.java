/*
 * Hosts the app's four-tab home screen: a radio group switches which of four layout-declared
 * fragments is visible and adjusts the toolbar, status bar tint and refresh menu item. onCreate
 * wires the views, starts the push SDK and schedules initBackgroundTasks half a second later on
 * the main thread. That method restores or fetches the visitor id, replays saved logins, handles a
 * push message carried by the launch intent, and fires web-config, welcome-image, update and
 * statistics requests. Push events arriving later through EventBus are routed to the same URL
 * decoder used for launch-intent messages.
 */
package cn.pririrex.www.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pririrex.www.application.AppManager;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.PushMessageInfo;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.WelcomeInfo;
import cn.pririrex.www.event.GeTuiPushEvent;
import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.fragments.LandFragment;
import cn.pririrex.www.fragments.LiveLobbyFragment;
import cn.pririrex.www.fragments.MainFragment;
import cn.pririrex.www.fragments.PersonalFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.handlers.UpdateHandler;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.manager.WebConfigManager;
import cn.pririrex.www.receiver.NotificationClickReceiver;
import cn.pririrex.www.service.GeTuiIntentService;
import cn.pririrex.www.service.GeTuiPushService;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends BaseActivity implements MessageCenterManager.RedPointListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra key under which a serialized PushMessageInfo is read in initPushStaff.
     */
    public static final String PUSH_MESSAGE = "pushMessage";
    private RadioGroup rgs;
    /**
     * Tab fragments in fixed order: 0 main, 1 live lobby, 2 circle, 3 personal; onCheckedChanged
     * and onOptionsItemSelected index into this order directly.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private BadgeView circleBadge;

    /**
     * First item of the options menu, captured in onCreateOptionsMenu; stays null until the menu
     * is created.
     */
    private MenuItem refreshMuneItem;

    /**
     * Created in initPushStaff or lazily in onEventMainThread, whichever runs first, then shared
     * by both.
     */
    private VIPCUrlDecoder vipcUrlDecoder;



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The welcome screen is launched only on a fresh start; a restore with saved state skips
        // it, so it is not shown again after a configuration change.
        if (savedInstanceState == null)
            startActivity(new Intent(this, WelcomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        setContentView(R.layout.main_layout);
        rgs = (RadioGroup) findViewById(R.id.tabs_rg);
        rgs.setOnCheckedChangeListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("唯彩会");

        // Push setup failures are caught and printed so that the rest of onCreate still builds the
        // screen.
        try {
            initGeTuiPushManager();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The fragments are declared in the layout and looked up by id rather than created here.
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.mainFragment);
        LiveLobbyFragment liveLobbyFragment = (LiveLobbyFragment) getSupportFragmentManager().findFragmentById(R.id
                .liveLobbyFragment);
        CircleMainFragment circleMainFragment = (CircleMainFragment) getSupportFragmentManager().findFragmentById(R.id
                .circleMainFragment);
        PersonalFragment personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentById(R.id
                .personalFragment);
        fragments = new ArrayList<>();
        fragments.add(mainFragment);
        fragments.add(liveLobbyFragment);
        fragments.add(circleMainFragment);
        fragments.add(personalFragment);

        // Initial state matches the first tab: only the main fragment is visible.
        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        getSupportFragmentManager().beginTransaction().show(mainFragment).hide(liveLobbyFragment).hide
                (circleMainFragment).hide(personalFragment).commitAllowingStateLoss();

        // The worker posts to the main thread, so the background tasks run on the UI thread 500 ms
        // after onCreate, not on a separate thread.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            initBackgroundTasks();
        }, 500, TimeUnit.MILLISECONDS);
        // Registers this activity for red-point callbacks, which arrive in updateRedPoint.
        MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.MAIN_ACTIVITY, this);

        // de.greenrobot.event bus
        EventBus.getDefault().register(this);
    }

    /**
     * Lowers the current thread's priority to background for the duration of these calls, then
     * restores the saved value. Most calls only enqueue asynchronous requests, so their results
     * arrive later through their callbacks.
     */
    final void initBackgroundTasks() {
        int previousPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        android.os.Process.setThreadPriority(android.os.Process
                .THREAD_PRIORITY_BACKGROUND);
        checkAutoLogin();
        initVID();
        initPushStaff();
        getWebconfig();
        getWelcomeImgaeUrl();
        UpdateHandler.checkUpdate(this, false);
        sendStatistics();
        android.os.Process.setThreadPriority(previousPriority);
    }

    /**
     * Builds the URL of the current welcome image and, when it differs from the stored one,
     * downloads it with Glide and stores the URL only after the bitmap is ready, so the preference
     * never names an image that failed to load.
     */
    private void getWelcomeImgaeUrl() {
        VipcDataClient.getMainData().getWelcomeImage().enqueue(new MyRetrofitCallback<WelcomeInfo[]>() {
            @Override
            protected void responseSuccessful(Response<WelcomeInfo[]> response) {
                super.responseSuccessful(response);
                String imageUrl = "";
                WelcomeInfo[] welcomeInfos = response.body();
                if (welcomeInfos.length > 0) {
                    imageUrl = welcomeInfos[0].getImage();
                    int[] sizes = welcomeInfos[0].getSizes();
                    // Drops the last four characters and appends "-" + first size + ".jpg".
                    // Example: image "a/pic.png" with sizes[0] = 640 becomes IMAGE_SERVER +
                    // "a/pic-640.jpg". With an empty array the URL stays empty.
                    imageUrl = imageUrl.substring(0, imageUrl.length() - 4).toString();
                    StringBuffer sb = new StringBuffer(imageUrl);
                    imageUrl = APIParams.IMAGE_SERVER + sb.append("-" + sizes[0] + ".jpg").toString();
                }
                String oldImageUrl = PreferencesUtils.getString(getApplicationContext(), "welcome_image");
                if (!(imageUrl.equals(oldImageUrl))) {
                    // Copied to an effectively final local so the anonymous target can capture it.
                    String finalImageUrl = imageUrl;
                    Glide.with(getApplicationContext()).
                            load(imageUrl)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                        glideAnimation) {
                                    PreferencesUtils.putString(getApplicationContext(), "welcome_image",
                                            finalImageUrl);
                                }
                            });
                }
            }
        });


    }

    @Override
    public void updateRedPoint() {
        MessageCenterManager.getInstance().isAllClearWithoutInterestCount();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are routed to exit and return false without calling the superclass; every
        // other key goes to the superclass.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Double-press-to-exit: a press more than 1000 ms after the previous toast shows the toast
     * again and restarts the window. Example: toast at t=5000, press at t=5600 exits; a press at
     * t=6200 instead shows the toast and resets exitTime.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 1000)
        {
            ToastUtils.show(this, getString(R.string.exit));
            exitTime = System.currentTimeMillis();

        } else {
            // Marks the app as not running for the notification receiver before all activities are
            // closed.
            NotificationClickReceiver.APP_RUN_STATUS = 0;
            AppManager.AppExit(this);
            MainActivity.this.finish();
        }
    }

    /**
     * Ensures the state manager holds a visitor id: a cached value from preferences is posted
     * straight away; otherwise one is fetched, posted and cached. Both paths post the updated
     * state so listeners see the id.
     */
    private void initVID() {
        String vid = PreferencesUtils.getString(this, "vid");
        // Null and the empty string are both treated as "no cached id".
        if (vid == null || "".equals(vid)) {
            Call<VidInfo> call = VipcDataClient.getMainData().getVid();
            call.enqueue(new MyRetrofitCallback<VidInfo>() {
                @Override
                protected void responseSuccessful(Response<VidInfo> response) {
                    super.responseSuccessful(response);
                    String vid = response.body().getVid();
                    BaseState state = StateManager.getDefaultInstance().getCurState();
                    state.setVId(vid);
                    StateManager.getDefaultInstance().post(state);
                    PreferencesUtils.putString(MainActivity.this, "vid", vid);
                }
            });
        } else {
            BaseState state = StateManager.getDefaultInstance().getCurState();
            state.setVId(vid);
            StateManager.getDefaultInstance().post(state);
        }
    }

    /**
     * Replays a saved login. The first stored slot holds either a phone number or a provider name
     * ("weixin", "qq", "weibo"); for providers the second slot is sent as the access token. Every
     * successful login ends in LandFragment.loginFinish.
     */
    private void checkAutoLogin() {
        String[] phonePassword = PasswordHelp.readPassword(MyApplication.context);
        String phone = phonePassword[0];
        String password = phonePassword[1];
        if (phone != null && password != null) {
            JsonObject jsonObject;
            switch (phone) {
                case "weixin":
                    jsonObject = new JsonObject();
                    // Only this provider also sends the openid kept in preferences.
                    jsonObject.addProperty("openid", PreferencesUtils.getString(getApplicationContext(), "openid"));
                    jsonObject.addProperty("accessToken", password);
                    VipcDataClient.getAuth().thirdPartyLogin(phone, jsonObject)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriberImpl<AuthInfo>() {
                                @Override
                                public void onNext(AuthInfo authInfo) {
                                    LandFragment.loginFinish(authInfo);
                                }
                            });
                    break;
                // Both providers send just the access token, so they share one branch.
                case "qq":
                case "weibo":
                    jsonObject = new JsonObject();
                    jsonObject.addProperty("accessToken", password);
                    VipcDataClient.getAuth().thirdPartyLogin(phone, jsonObject)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriberImpl<AuthInfo>() {
                                @Override
                                public void onNext(AuthInfo authInfo) {
                                    LandFragment.loginFinish(authInfo);
                                }
                            });
                    break;
                default:
                    boolean autoLogin = PreferencesUtils.getBoolean(getApplicationContext(), "autoLogin", false);
                    // Without the auto-login flag the stored password is cleared while the phone
                    // number is kept, and no login is attempted.
                    if (!autoLogin) {
                        phonePassword = PasswordHelp.readPassword(MyApplication.context);
                        PasswordHelp.savePassword(MyApplication.context, phonePassword[0], "");
                        return;
                    }
                    // A phone value that is not a valid mobile number is silently skipped even
                    // when auto-login is on.
                    if (Common.isMobileNum(phone)) {
                        VipcDataClient.getAuth().postLoginInfo(LandFragment.getLoginJsonObject(phone, password))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SubscriberImpl<AuthInfo>() {
                                    @Override
                                    public void onNext(AuthInfo authInfo) {
                                        LandFragment.loginFinish(authInfo);
                                        // Re-sets the flag after each successful automatic login;
                                        // errors are only printed, leaving the flag as it was.
                                        PreferencesUtils.putBoolean(getApplicationContext(), "autoLogin", true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();

                                    }
                                });
                    }
                    break;
            }

        }
    }

    /**
     * Reports device model, OS release, app version, channel and IMEI. Both callbacks are empty,
     * so the outcome is ignored.
     */
    private void sendStatistics() {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", android.os.Build.MODEL);
        params.put("sys_version", android.os.Build.VERSION.RELEASE);
        params.put("soft_version", Common.getVersionName(this));
        params.put("channel", Common.getChannelID(this));
        params.put("imei", Common.getIMEI(this));
        Call<StatisticsInfo> call = VipcDataClient.getMainData().sendStatistics(params);
        call.enqueue(new Callback<StatisticsInfo>() {
            @Override
            public void onResponse(Call<StatisticsInfo> call, Response<StatisticsInfo> response) {

            }

            @Override
            public void onFailure(Call<StatisticsInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Single click handler for views that register this activity as their listener; each case
        // delegates to a new ClickHandlers instance except the advert, which is handled inline.
        switch (v.getId()) {
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(v, false);
                break;
            case R.id.circle_advert_layout:
                // Expects the advert view's tag to hold an AdvertInfo; its link is passed to the
                // in-app browser.
                AdvertInfo advertInfo = (AdvertInfo) v.getTag();
                startActivity(new Intent(this, BrowserWebviewActivity.class)
                        .putExtra("webview_params", advertInfo.getContent().getLink()));
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.my_attention_button:
                new ClickHandlers().onClickFocus(v);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the web config, passing the current time in milliseconds to the request. Only
     * successful responses replace the config in WebConfigManager; failures leave the previous
     * config in place.
     */
    private void getWebconfig() {
        long time = System.currentTimeMillis();
        Call<WebConfig> call = VipcDataClient.getWebConfig().getWebConfig(time);
        call.enqueue(new Callback<WebConfig>() {
            @Override
            public void onResponse(Call<WebConfig> call, Response<WebConfig> response) {
                if (response.isSuccessful()) {
                    WebConfigManager.getInstance().setWebConfig(response.body());
                }
            }

            @Override
            public void onFailure(Call<WebConfig> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        // The refresh item is assumed to be the first item of menu_refresh; onCheckedChanged
        // toggles it by tab.
        refreshMuneItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                // Index 1 is the live lobby fragment, per the order built in onCreate.
                LiveLobbyFragment fragment = (LiveLobbyFragment) fragments.get(1);
                fragment.onRefreshAll();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration in onCreate so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the shared URL decoder and, if the launch intent has extras, opens the page named by
     * the push message's type and two arguments.
     */
    private void initPushStaff() {
        try {
            vipcUrlDecoder = new VIPCUrlDecoder("", this, null, 0);
            if (getIntent().getExtras() != null) {
                PushMessageInfo info = (PushMessageInfo) getIntent().getSerializableExtra(PUSH_MESSAGE);
                vipcUrlDecoder.executeActionPage(info.getData().getType(), info.getData().getArguments()
                        .getItem0(), info.getData().getArguments().getItem1());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Checks storage-write and phone-state permissions, then either requests permissions or
     * initializes the push SDK. Registering the intent service and binding the client id to the
     * server happen in both cases.
     */
    private void initGeTuiPushManager() throws Exception {
        PackageManager pkgManager = this.getPackageManager();

        // 读写 sd card 权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName())
                        == PackageManager.PERMISSION_GRANTED;

        // read phone state用于获取 imei 设备信息
        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) ==
                        PackageManager.PERMISSION_GRANTED;

        // && binds tighter than ||, so permissions are requested when on API 23+ without storage
        // write, or whenever phone-state permission is missing at any API level.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission||!phoneSatePermission) {
            requestPermission();
        } else {
            // 个推初始化
            PushManager.getInstance().initialize(this
                    .getApplicationContext(), GeTuiPushService.class);
        }

        // 注册接收消息的service
        PushManager.getInstance().registerPushIntentService(this
                .getApplicationContext(), GeTuiIntentService.class);
        bindPush();
    }

    // 接收来自个推的推送事件
    public void onEventMainThread(GeTuiPushEvent geTuiPushEvent) {
        try {
            if (vipcUrlDecoder == null) {
                vipcUrlDecoder = new VIPCUrlDecoder("", this, null, 0);
            }
            PushMessageInfo info = geTuiPushEvent.getInfo();
            if (geTuiPushEvent.getType() == 1) {
                vipcUrlDecoder.executeActionPage(info.getData().getType(), info.getData().getArguments()
                        .getItem0(), info.getData().getArguments().getItem1());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the push client id with app name, version, channel and platform to the server, keyed
     * by IMEI. The response is not used.
     */
    private void bindPush() {
        String clientId = PushManager.getInstance().getClientid(getApplicationContext());
        String appName = "vipc";
        String appVersion = Common.getVersionName(getApplicationContext());
        String channel = Common.getChannelID(getApplicationContext());
        String platform = "android";
        String imei = Common.getIMEI(getApplicationContext());
        JsonObject j = new JsonObject();
        j.addProperty("clientId", clientId);
        j.addProperty("appName", appName);
        j.addProperty("appVersion", appVersion);
        j.addProperty("channel", channel);
        j.addProperty("platform", platform);
        VipcDataClient.getPush().bindPush(imei, j).enqueue(new Callback<StatusInfo>() {
            @Override
            public void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<StatusInfo> call, Throwable t) {

            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The refresh item is visible only on the live lobby tab; before the menu exists the
        // toggle is skipped.
        if (refreshMuneItem != null) {
            if (checkedId == R.id.tab_rb_b) {
                refreshMuneItem.setVisible(true);
            } else {
                refreshMuneItem.setVisible(false);}
        }

        // Each tab shows exactly one fragment and hides the other three, sets the status-bar tint
        // and logs an analytics event. Tabs a and b show the toolbar and set its title; tabs e and
        // g hide it.
        switch (checkedId) {
            case R.id.tab_rb_a:
                toolbar.setVisibility(View.VISIBLE);
                tintManager.setStatusBarTintResource(R.color.NewRedTheme);
                MobclickAgent.onEvent(this,"Bottom_Tab1");
                toolbarTitle.setText("唯彩会");
                getSupportFragmentManager().beginTransaction()
                        .show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2))
                        .hide(fragments.get(3))
                        .commitAllowingStateLoss();
                break;
            case R.id.tab_rb_b:
                toolbar.setVisibility(View.VISIBLE);
                tintManager.setStatusBarTintResource(R.color.NewRedTheme);
                MobclickAgent.onEvent(this, "Bottom_Tab2");
                toolbarTitle.setText("直播大厅");
                getSupportFragmentManager().beginTransaction().hide(fragments.get(0))
                        .show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3))
                        .commitAllowingStateLoss();
                LiveLobbyFragment fragment = (LiveLobbyFragment) fragments.get(1);
                // The view pager is only set up once the fragment is attached.
                if(fragment.isAdded()) {
                    fragment.initViewPager();
                }
                break;
            case R.id.tab_rb_e:
                toolbar.setVisibility(View.GONE);
                tintManager.setStatusBarTintResource(R.color.NewRedTheme);
                MobclickAgent.onEvent(this, "Bottom_Tab3");
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2))
                        .hide(fragments.get(3))
                        .commitAllowingStateLoss();
                break;
            case R.id.tab_rb_g:
                toolbar.setVisibility(View.GONE);
                // The personal tab uses a gray status bar instead of the red theme used by the
                // other tabs.
                tintManager.setStatusBarTintResource(R.color.textGrayThree);
                MobclickAgent.onEvent(this, "Bottom_Tab4");
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2))
                        .show(fragments.get(3))
                        .commitAllowingStateLoss();
                // Posts an empty ArticleUnreadInfo so subscribers can update unread article state
                // when the personal tab opens.
                EventBus.getDefault().post(new ArticleUnreadInfo());

                break;
        }
    }

}
