/*
 * Static helpers shared by the circle screens. They read the current login state from StateManager
 * to build uid/utk/vid values as a JSON object, a map or a cookie string. They also turn server
 * error bodies into toast messages, and show dialogs and a bottom popup. Each dialog uses the same
 * view_dialog layout and dim settings, differing only in texts and in what the positive button
 * does. deleteDialog sends a delete request through VipcDataClient off the main thread; on
 * completion it posts a DeletePostItemEvent on EventBus and finishes the calling activity. Nothing
 * is cached between calls, so each helper asks StateManager afresh.
 */
package cn.pririrex.www.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.RequestInfo;
import cn.pririrex.www.event.DeletePostItemEvent;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.app.vipc.R;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleCommonMethod {
    /**
     * Returns a JSON object with uid and utk when logged in, otherwise an empty object rather than
     * null. The cast assumes that isLogin being true means the current state is a LoginState.
     */
    public static JSONObject getUserInfo() {
        JSONObject userInfo = new JSONObject();
        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            try {
                userInfo.put("uid", loginState.get_id());
                userInfo.put("utk", loginState.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * Same content as getUserInfo but as an ArrayMap, empty when logged out.
     */
    public static ArrayMap<String, String> getUserInfoMap() {
        ArrayMap<String, String> userInfo = new ArrayMap<>();
        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            userInfo.put("uid", loginState.get_id());
            userInfo.put("utk", loginState.getToken());
        }
        return userInfo;
    }
    /**
     * Replaces every match of the regex compile in mainURL with replace, and returns an empty
     * string if any argument is null. For example getUrl("a/b/c", "/", "-") returns "a-b-c". The
     * pattern is compiled on each call, and replace follows Matcher rules, so "$" and "\" in it
     * are special.
     */
    public static String getUrl(String mainURL,String compile,String replace){
        String result;
        if (mainURL == null||compile==null||replace==null) {
            result = "";
            return result;
        }
        Pattern pattern = Pattern.compile(compile);
        Matcher matcher = pattern.matcher(mainURL);
        result =matcher.replaceAll(replace);
        return result;
    }

    /**
     * Shows a confirm dialog whose positive button always sets result 1 and finishes activity,
     * first starting toActivity when it is non-null. The negative button only closes the dialog.
     * Unlike loginDialog and settingDialog, touching outside does not cancel it.
     */
    public static void ExitDialog(String titleText, String messageText, String positiveText
            , String negativeText,final Activity activity, final Class toActivity) {

        // The translucent no-title theme lets view_dialog draw its own frame. FLAG_DIM_BEHIND is
        // needed for dimAmount 0.8 to take effect, and alpha 0.95 makes the dialog itself slightly
        // see-through.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.btNegativeButton);

        title.setText(titleText);
        message.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if(toActivity != null) {

                    Intent intent = new Intent(activity, toActivity);
                    // circle_type is copied from preferences with default 0, while
                    // send_circle_activity_type is fixed at 1 on this path.
                    intent.putExtra("circle_type", PreferencesUtils.getInt(activity, "circle_type", 0));
                    intent.putExtra("send_circle_activity_type", 1);
                    // A negative request code means no result is delivered back to this activity,
                    // so this acts like a plain start.
                    activity.startActivityForResult(intent, -1);
                }
                // Runs whether or not toActivity was given, so the caller always sees result code
                // 1.
                activity.setResult(1);
                activity.finish();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Prompts a logged-out user to sign in with fixed texts. The positive button opens
     * LoginActivity, while the negative button and any outside touch just close the dialog.
     */
    public static void loginDialog(final Activity activity){
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.btNegativeButton);
        title.setText("登陆");
        message.setText("登陆可以查看更多精彩内容哦");
        positiveButton.setText("登陆");
        negativeButton.setText("继续");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is started before the dialog is dismissed, and the current
                // activity stays open underneath.
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Fixed-text prompt asking the user to turn on notifications; the positive button opens the
     * system app details page for this app.
     */
    public static void settingDialog(final Activity activity){
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.btNegativeButton);
        title.setText("提示");
        message.setText("为了保证您成功收到开赛提醒，请在手机设置中开启通知");
        positiveButton.setText("去设置");
        negativeButton.setText("我知道了");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with the app package name tells the app details settings
                // action which app to show.
                Uri uri = Uri.fromParts("package", Common.getAppPackageName(), null);
                intent.setData(uri);
                // NEW_TASK lets the settings page open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Returns true when e is an HttpException, after trying to toast its message; a failure while
     * reading or parsing the body is only logged and still yields true. Any other throwable
     * returns false and shows nothing, leaving the caller to handle it.
     */
    public static boolean toastError(Throwable e){
        if(e instanceof HttpException){
            HttpException httpException= (HttpException) e;
            try {
                // errorBody().string() consumes the body stream, so it can be read only once per
                // response.
                String error = httpException.response().errorBody().string();
                getErrorMessage(error);
            }catch (Exception c){
                c.printStackTrace();
            }
            return true;
        }else{
            return false;
        }
    }
    /**
     * Expects a JSON object with a string "message" field and shows that text as a toast on the
     * application context. For example {"message":"x"} toasts "x". Invalid JSON or a missing field
     * throws JSONException and shows nothing.
     */
    public static void getErrorMessage(String error) throws JSONException {
        JSONObject jsonObject = new JSONObject(error);
        String message = jsonObject.getString("message");
        ToastUtils.show(MyApplication.context, message);
    }
    /**
     * Returns the "message" field of an HttpException body. It returns null for any other
     * throwable, or when the body cannot be read or parsed, because those exceptions are caught
     * here despite the throws clause.
     */
    public static String getErrorMessage(Throwable e) throws JSONException {
        if(e instanceof HttpException){
            HttpException httpException = (HttpException) e;
            try {
                String error = httpException.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(error);
                String message = jsonObject.getString("message");
                return message;
            } catch (Exception c) {
                c.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Confirm dialog that deletes itemInfo on the server by its _id. Type 1 is deleted as a chat
     * and every other type as a solution.
     */
    public static void deleteDialog(String titleText, String messageText, String positiveText
            , String negativeText, final Activity activity, final CircleBasePostItemInfo itemInfo) {

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.btNegativeButton);

        title.setText(titleText);
        message.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable<RequestInfo> requestInfoObservable;
                switch (itemInfo.getType()){
                    case 1:
                        requestInfoObservable = VipcDataClient.getCircleData().deleteChat(itemInfo.get_id());
                        break;
                    default:
                        requestInfoObservable = VipcDataClient.getCircleData().deleteSolution(itemInfo.get_id());
                        break;
                }
                // The request runs on the io scheduler and callbacks come back on the main thread,
                // so the subscriber can touch the activity and show toasts.
                requestInfoObservable. observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<RequestInfo>() {
                                       @Override
                                       public void onCompleted() {
                                           // Only completion, not onNext, posts the event and
                                           // closes the activity. Listeners of DeletePostItemEvent
                                           // receive the same itemInfo that was deleted.
                                           EventBus.getDefault().post(new DeletePostItemEvent(itemInfo));
                                           activity.finish();

                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           e.printStackTrace();
                                           // HTTP failures show the server's own message through
                                           // toastError, while other errors show a fixed failure
                                           // toast.
                                           if (e instanceof HttpException) {
                                               toastError(e);
                                           } else {
                                               ToastUtils.show(activity, "删除失败");
                                           }
                                       }

                                       @Override
                                       public void onNext(RequestInfo circleRequestInfo) {

                                       }
                                   }
                        );
                // The dialog closes right after the request is started, without waiting for its
                // outcome.
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * ids and odds are parallel arrays: odds[i] decides the look of the view with ids[i]. Views
     * whose odds are zero or negative get the grey background and text colour, and positive ones
     * are left as they are. odds must be at least as long as ids. Example: ids {a, b} with odds
     * {1.5, 0} greys only b.
     */
    public static void setSelectionBackgroundColor(AQuery aQuery, int[] ids, double[] odds) {
        int i=0;
        for(int id:ids){
            if(   odds[i]>0){

            }else{

                aQuery.id(id)
                        .backgroundColor(aQuery.getContext().getResources().getColor(R.color.textGrey3))
                        .textColor(aQuery.getContext().getResources().getColor(R.color.textGreyFour));
            }
            i++;
        }
    }
    /**
     * Returns the logged-in user's id, or null when the current state is not a LoginState.
     */
    public static String getUid(){
        BaseState state =  StateManager.getDefaultInstance().getCurState();
        String uid = null;
        if(state instanceof  LoginState){
            LoginState loginState = (LoginState) state;
            uid = loginState.get_id();
        }
        return uid;
    }
    /**
     * Token counterpart of getUid, null when the current state is not a LoginState.
     */
    public static String getUtk(){
        BaseState state =  StateManager.getDefaultInstance().getCurState();
        String utk = null;
        if(state instanceof  LoginState){
            LoginState loginState = (LoginState) state;
            utk = loginState.getToken();
        }
        return utk;
    }
    /**
     * Unlike getUid and getUtk, this reads vid from whatever state is current, logged in or not,
     * so a current state must exist.
     */
    public static String getVid(){
        BaseState state =  StateManager.getDefaultInstance().getCurState();
        String vid = state.getVId();
        return vid;
    }

    /**
     * Builds the request cookie map as a fresh HashMap, never null. uid and utk are added only
     * when logged in; vid, imei, app and chnl are always added.
     */
    @NonNull
    public static Map<String, String> getCookies(Context context) {
        Map<String, String> ajaxCb = new HashMap<>();
        if (StateManager.getDefaultInstance().isLogin()) {
            ajaxCb.put("uid", getUid());
            ajaxCb.put("utk", getUtk());
        }
        ajaxCb.put("vid", getVid());
        ajaxCb.put("imei", Common.getIMEI(context));
        ajaxCb.put("app", MyApplication.TAG);
        ajaxCb.put("chnl", Common.getChannelID(context));
        return ajaxCb;
    }
    /**
     * Joins the same values as getCookies into one string, with ';' before each pair and a
     * trailing ';'. Logged out gives ";vid=V;imei=I;app=A;chnl=C;". Logged in puts the uid and utk
     * pairs in front: ";uid=U;utk=T;vid=V;imei=I;app=A;chnl=C;".
     */
    public static String getCookiesString(Context context) {
        String cookies;
        cookies = ";vid=" + getVid() + ";imei=" + Common.getIMEI(context)
                + ";app="+ MyApplication.TAG+";chnl="+ Common.getChannelID(context)+";";
        if (StateManager.getDefaultInstance().isLogin()) {
            cookies = ";uid=" + getUid() + ";utk=" + getUtk()
                    +cookies;
        }
        return cookies;
    }
    public static void setWinBg(AQuery aQuery,int id){
        aQuery.id(id).background(R.drawable.win_bg);
    }

    /**
     * Keeps characters 5 through 15 of startTime, eleven characters in all, and returns "" for
     * null. A non-null startTime must be at least 16 characters long or substring throws.
     */
    public static String subMatchTime(String startTime) {
        return startTime!=null?startTime.substring(5, 16):"";
    }

    /**
     * Shows a bottom popup holding two stacked roots, circle_select_root and plan_select_root, the
     * latter with a six-item grid. The next button fades in the plan root and slides the back and
     * close buttons, and back plays this in reverse. Close, the chat button and any grid item
     * dismiss the popup.
     */
    public static void planPopupWindow(final Activity activity,int rootId) {
        PopupWindow mPopupWindow;

        RelativeLayout relativePopupView = (RelativeLayout) View.inflate(activity,R.layout.view_plan_popup_window,null);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        mPopupWindow = new PopupWindow(relativePopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

            /**init popup window's grid view,popupViewItemList is the data source**/
        List<HashMap<String, Object>> popupViewItemList = new ArrayList<HashMap<String, Object>>();
        //icons of the plan types
        List<Integer> planIconsList = new ArrayList<Integer>();
        // Icons and names are paired by index into the grid, so both lists must keep the same
        // order and length. The loop is bounded by the icon list.
        planIconsList.add(R.drawable.jczq);
        planIconsList.add(R.drawable.ssq);
        planIconsList.add(R.drawable.dlt);
        planIconsList.add(R.drawable.fc3d);
        planIconsList.add(R.drawable.pl3);
        planIconsList.add(R.drawable.jclq);

        List<String> planNamesList = new ArrayList<>();
        planNamesList.add(activity.getString(R.string.SoccerLottery));
        planNamesList.add(activity.getString(R.string.ssq));
        planNamesList.add(activity.getString(R.string.dlt));
        planNamesList.add(activity.getString(R.string.fc3d));
        planNamesList.add(activity.getString(R.string.pl3));
        planNamesList.add(activity.getString(R.string.basketball));

            /**init data source**/
        for (int i = 0; i < planIconsList.size(); i++) {
            HashMap<String, Object> showItem = new HashMap<String, Object>();
            showItem.put("Image", planIconsList.get(i));
            showItem.put("Text", planNamesList.get(i));

            popupViewItemList.add(showItem);
        }

        //init grid view
        GridView planPopupGridView = (GridView) relativePopupView.findViewById(R.id.plan_popup_grid_view);
        // SimpleAdapter binds the "Image" value to the image view and "Text" to the text view of
        // each grid cell, matching the two arrays by position.
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(activity, popupViewItemList
                , R.layout.view_plan_popup_gird_item,
                new String[]{"Image", "Text"},
                new int[]{R.id.plan_popup_grid_image, R.id.plan_popup_grid_text});
        planPopupGridView.setAdapter(mSimpleAdapter);

        planPopupGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid pick only closes the popup; position is not used.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);

        // The popup is anchored to the view with rootId at the bottom, lifted on the y axis by the
        // value from Common.getVirtualKeyHeight(activity).
        mPopupWindow.showAtLocation((View) activity.findViewById(rootId),
                Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(activity));

        //to next page for button
        TextView next = (TextView) relativePopupView.findViewById(R.id.plan_button);
        final View planSelectRoot = relativePopupView.findViewById(R.id.plan_select_root);
        final View circleSelectRoot = relativePopupView.findViewById(R.id.circle_select_root);
        final View back = relativePopupView.findViewById(R.id.back);
        final View close = relativePopupView.findViewById(R.id.close);

        //animator for next or back
        final ObjectAnimator planSelectRootFadeInAnimation = ObjectAnimator.ofFloat(planSelectRoot
                , "alpha", 0.0f, 1.0f);
        final ObjectAnimator planSelectRootFadeOutAnimation = ObjectAnimator.ofFloat(planSelectRoot
                , "alpha", 1.0f, 0.0f);
        final ObjectAnimator circleSelectRootFadeInAnimation = ObjectAnimator.ofFloat(circleSelectRoot
                , "alpha", 0.0f, 1.0f);
        final ObjectAnimator circleSelectRootFadeOutAnimation = ObjectAnimator.ofFloat(circleSelectRoot
                , "alpha", 1.0f, 0.0f);
        // Fade-ins take 300 ms and fade-outs 200 ms, so the page being hidden is mostly gone
        // before the new one is fully shown.
        planSelectRootFadeInAnimation.setDuration(300);
        planSelectRootFadeOutAnimation.setDuration(200);
        circleSelectRootFadeInAnimation.setDuration(300);
        circleSelectRootFadeOutAnimation.setDuration(200);
        planSelectRootFadeOutAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE at the end makes the fully transparent plan root stop taking layout
                // space and touches.
                planSelectRoot.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        planSelectRootFadeInAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at start so the fade from alpha 0 can be seen, since a back press
                // leaves it GONE.
                planSelectRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                planSelectRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Next slides back 150 px left and close 150 px right over 350 ms while back fades in. The
        // back handler reverses these same animators, returning both buttons to translation 0.
        final ObjectAnimator backAnimationFadeIn = ObjectAnimator.ofFloat(back, "translationX", 0, -150);
        final ObjectAnimator backAnimationAlpha = ObjectAnimator.ofFloat(back, "alpha", 0, 1f);
        final ObjectAnimator closeAnimationTranslate = ObjectAnimator.ofFloat(close, "translationX", 0, 150);

        closeAnimationTranslate.setDuration(350);
        backAnimationFadeIn.setDuration(350);
        backAnimationAlpha.setDuration(350);

        backAnimationAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // back becomes visible when its fade-in starts; reversing only lowers its alpha to
                // 0 and does not hide it again.
                back.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //onClick or back

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five animators start together: the plan root in, the circle root out, the two
                // button slides and the back fade.
                planSelectRootFadeInAnimation.start();
                circleSelectRootFadeOutAnimation.start();
                closeAnimationTranslate.start();
                backAnimationFadeIn.start();
                backAnimationAlpha.start();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planSelectRootFadeOutAnimation.start();
                circleSelectRootFadeInAnimation.start();
                // reverse() runs each animator from its current value back to its start, so
                // pressing back mid-animation continues smoothly from there.
                closeAnimationTranslate.reverse();
                backAnimationFadeIn.reverse();
                backAnimationAlpha.reverse();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // The chat entry closes the popup first, then opens SendCircleChatActivity.
        relativePopupView.findViewById(R.id.ChatButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(activity, SendCircleChatActivity.class);
                activity.startActivity(intent);
            }
        });
    }
}
