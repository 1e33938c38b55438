package cn.pririrex.www.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import cn.pririrex.www.activities.AboutActivity;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.AppRecommendActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MessageCenterActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.event.AvatarUploadSuccessEvent;
import cn.pririrex.www.event.UpdateHintEvent;
import cn.pririrex.www.handlers.UpdateHandler;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.manager.UpdateVersionManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.ItemLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Personal tab. It follows the login state through StateManager, receives avatar, update-hint and
 * unread-article events through EventBus, and shows an unread badge on the message center item.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener, StateManager.StateListener,
        MessageCenterManager.RedPointListener {
    public static final String TAG = "PersonalFragment";
    private String uid;
    private String utk;
    private static final String JCGAME = "jcGame";

    private BadgeView commentBadgeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_NAVIGATION only exists from API 19, so clearing it is guarded. The flag
        // is cleared on the host activity's window, so it affects the whole activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        setContentView(R.layout.activity_pull_to_zoom_scroll_view);

        loadViewForCode();

        checkUpdate();

        displayJcGameFirstTime();
    }

    /**
     * aQuery has to be assigned here before onStateChange runs, because onStateChange reads views
     * through it.
     */
    private void loadViewForCode() {
        aQuery = new AQuery(findViewById(R.id.scrollView));

        aQuery.id(R.id.itemLayout).clicked(this);
        aQuery.id(R.id.itemLayout1).getView().setOnClickListener(this);
        aQuery.id(R.id.itemLayout2).clicked(this);
        aQuery.id(R.id.itemLayout3).clicked(this);
        aQuery.id(R.id.itemLayout4).clicked(this);
        aQuery.id(R.id.itemLayout5).clicked(this);
        aQuery.id(R.id.personal_head_portrait).clicked(this);

        // When the app wall is off, the item is made INVISIBLE rather than GONE, so it keeps its
        // layout space, and its click listener is removed.
        if (Common.getAppWallParam(getApplicationContext())) {
            aQuery.id(R.id.itemLayoutGoodApp).visibility(View.VISIBLE).clicked(this);
        } else {
            aQuery.id(R.id.itemLayoutGoodApp).visibility(View.INVISIBLE).clicked(null);
        }

        //1、注册观察者到状态机上
        StateManager.getDefaultInstance().registe(this);

        //2、手动更新当前状态到UI上
        onStateChange(StateManager.getDefaultInstance().getCurState());

        // Paired with the unregister in onDetach. Registering the same instance again without
        // unregistering would make EventBus reject it.
        EventBus.getDefault().register(this);

        // The cast relies on isLogin() being true only while the current state is a LoginState.
        // onStateChange above has already loaded this avatar once.
        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
            setPersonalHeadPortrait(state.getAvatar());
        } else {
            setPersonalHeadPortrait("");
        }
    }

    /**
     * A null URL is turned into an empty string for the loader. The placeholder follows the login
     * state at the time of the call, not the URL.
     */
    private void setPersonalHeadPortrait(String imageUrl) {
        Drawable loadingDrawable;
        if (imageUrl == null) {
            imageUrl = "";
        }

        boolean isLogin = StateManager.getDefaultInstance().isLogin();
        int placeHolder = R.drawable.head_place_holder_logout;
        if (isLogin) {
            placeHolder = R.drawable.new_avatar_place_holder;
        }

        loadingDrawable = MyApplication.context.getResources().getDrawable(placeHolder);
        Common.imageLoader(aQuery.id(R.id.personal_head_portrait).getImageView(), imageUrl, loadingDrawable);
    }

    protected void checkUpdate() {
        displayUpdate();
    }

    @Override
    public void onClick(View v) {
        BaseState curState = StateManager.getDefaultInstance().getCurState();

        switch (v.getId()) {
            case R.id.itemLayout:
                // Opening the message center hides the unread badge, even when the tap leads to
                // the login screen.
                showCommentCount(0);
                if (StateManager.getDefaultInstance().isLogin()) {
                    Intent intent = new Intent(getApplicationContext(), MessageCenterActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            // Before the game page opens, the session is written as cookies for
            // APIParams.VIPCBETGAME. uid and utk are the values cached by the last LoginState seen
            // in onStateChange.
            case R.id.itemLayout1: {
                if (StateManager.getDefaultInstance().isLogin()) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    // CookieSyncManager.createInstance must run before getInstance() further down;
                    // otherwise getInstance() throws IllegalStateException.
                    CookieSyncManager.createInstance(getApplicationContext());
                    cookieManager.setAcceptCookie(true);
                    // 把登录信息写入网页的cookie
                    String cookie = "uid=" + uid + "; Domain=sportsportal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
                    // utk is marked HttpOnly, so scripts in the page cannot read it. The year 9999
                    // expiry keeps both cookies effectively permanent.
                    String cookie1 = "utk=" + utk + "; Domain=sportsportal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
                    cookieManager.setCookie(APIParams.VIPCBETGAME, cookie);
                    cookieManager.setCookie(APIParams.VIPCBETGAME, cookie1);
                    CookieSyncManager.getInstance().sync();
                }

                MobclickAgent.onEvent(getApplicationContext(), "onPersonalMyGameClicked");
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class).putExtra("webview_params",
                        APIParams.VIPCBETGAME));

                // The flag defaults to true, so the "new" prompt shows until the first tap. After
                // it is cleared, the refresh below hides the prompt.
                boolean isFirst = PreferencesUtils.getBoolean(getApplicationContext(), JCGAME, true);
                if (isFirst) {
                    PreferencesUtils.putBoolean(getApplicationContext(), JCGAME, false);
                }
                displayJcGameFirstTime();
                break;
            }
            case R.id.itemLayout2: {
                if (curState instanceof LoginState) {
                    startActivity(new Intent(getApplicationContext(), AccountManageActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.itemLayout3: {
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
                break;
            }
            case R.id.itemLayout5: {
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            }
            case R.id.itemLayout4: {
                ToastUtils.show(getActivity().getApplicationContext(), "正在检查新版本……");
                UpdateHandler.checkUpdate(getActivity(), true);
                break;
            }
            case R.id.itemLayoutGoodApp: {
                startActivity(new Intent(getApplicationContext(), AppRecommendActivity.class));
                break;
            }
            case R.id.personal_head_portrait:
                if (curState instanceof LoginState) {
                    startActivity(new Intent(getApplicationContext(), AccountManageActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views are looked up inside itemLayout4 because itemLayout1 also contains an R.id.promptText.
     * If an update is needed, the prompt is shown and the right-hand text is cleared. Otherwise
     * the prompt and right button are hidden and the "latest version" text is shown.
     */
    public void displayUpdate() {
        AQuery aq = new AQuery(findViewById(R.id.itemLayout4));
        if (UpdateVersionManager.getInstance().isNeedUpdate(getApplicationContext())) {
            aq.id(R.id.promptText).visibility(View.VISIBLE);
            aq.id(R.id.rightPromptText).text("");
        } else {
            aq.id(R.id.promptText).visibility(View.GONE);
            aq.id(R.id.rightBtn).visibility(View.GONE);
            aq.id(R.id.rightPromptText).text(getString(R.string.LatestVersion));
        }
    }

    /**
     * Scoped to itemLayout1 for the same shared promptText id. The prompt is visible while the
     * JCGAME flag is still true, which is also its default.
     */
    public void displayJcGameFirstTime() {
        AQuery aq = new AQuery(findViewById(R.id.itemLayout1));
        AQuery promptText = aq.id(R.id.promptText);
        boolean isFirst = PreferencesUtils.getBoolean(getApplicationContext(), JCGAME, true);
        if (isFirst) {
            promptText.visibility(View.VISIBLE);
        } else {
            promptText.visibility(View.GONE);
        }
    }


    /**
     * Undoes both registrations made in loadViewForCode, so detached fragments get no more state
     * or bus callbacks.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        StateManager.getDefaultInstance().unregiste(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds these handlers by the onEventMainThread name and runs them on the main
     * thread. Renaming one stops its delivery, which is why "unused" is suppressed.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(AvatarUploadSuccessEvent avatarUploadSuccessEvent) {
        setPersonalHeadPortrait(avatarUploadSuccessEvent.getAvatar());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateHintEvent updateHintEvent) {
        displayUpdate();
    }

    /**
     * The event's own content is ignored; it only triggers a fresh unread count request.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ArticleUnreadInfo articleUnreadInfo) {
        getArtocleUnread();
    }

    /**
     * The mobile number is shown first and replaced by the nickname when that is non-empty.
     */
    @Override
    public void onStateChange(BaseState curState) {
        TextView textView = aQuery.id(R.id.personal_user_name).getTextView();

        if (curState instanceof LoginState) {
            LoginState state = (LoginState) curState;
            String nickName = state.getNickname();
            textView.setText(state.getMobile());
            if (nickName != null && !nickName.equals("")) {
                textView.setText(nickName);
            }
            setPersonalHeadPortrait(state.getAvatar());
            uid = state.get_id();
            utk = state.getToken();

            MessageCenterManager.getInstance().autoCheckRedPoint();
        }

        // The login placeholder is set directly, then setPersonalHeadPortrait("") replaces it with
        // the logged-out placeholder, because the user is no longer logged in.
        if (curState instanceof LogoutState) {
            textView.setText(getString(R.string.NotLogin));
            aQuery.id(R.id.personal_head_portrait).image(R.drawable.new_avatar_place_holder);
            setPersonalHeadPortrait("");
        }
    }
    /**
     * Only runs while logged in. Credentials come from CircleCommonMethod, not the cached uid/utk.
     * A failed request leaves the badge as it was, and a count of 0 hides it.
     */
    public void getArtocleUnread() {
        if (StateManager.getDefaultInstance().isLogin()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", CircleCommonMethod.getUid());
            params.put("utk", CircleCommonMethod.getUtk());
            retrofit2.Call<ArticleUnreadInfo> call = VipcDataClient.getCommentData().getArticleUnread(params);
            call.enqueue(new retrofit2.Callback<ArticleUnreadInfo>() {
                @Override
                public void onResponse(Call<ArticleUnreadInfo> call, Response<ArticleUnreadInfo> response) {
                    if (response.isSuccessful()) {
                        ArticleUnreadInfo unreadInfo = response.body();
                        int count = unreadInfo.getCount();
                        // 设置红标
                        showCommentCount(count);
                    }
                }

                @Override
                public void onFailure(Call<ArticleUnreadInfo> call, Throwable t) {
                }
            });
        }
    }
    @Override
    public void updateRedPoint() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The badge is created once, on the first positive count, with 15dp of right padding reserved
     * on the item text. Its style is reapplied on every show. A count of zero or less only hides
     * an existing badge.
     */
    private void showCommentCount(int commentCount) {
        if (commentCount > 0) {
            if (commentBadgeView == null) {
                ItemLayout itemLayout = (ItemLayout) findViewById(R.id.itemLayout);
                TextView textView = (TextView) itemLayout.findViewById(R.id.contentText);
                textView.setPadding(0, 0, Common.dip2px(getApplicationContext(), 15), 0);
                commentBadgeView = new BadgeView(getApplicationContext(), textView, 20);
            }

            commentBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
            commentBadgeView.setTextColor(Color.WHITE);
            commentBadgeView.setBadgeBackground((GradientDrawable) getResources().getDrawable(R.drawable.shape_badge_view_bg));
            commentBadgeView.setBadgePosition(7);
            commentBadgeView.setText(commentCount + "");
            commentBadgeView.show();
        } else {
            if (commentBadgeView != null) {
                commentBadgeView.hide();
            }
        }
    }

}
