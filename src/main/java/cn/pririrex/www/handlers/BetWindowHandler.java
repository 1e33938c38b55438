/*
 * Shows a bottom popup for staking caidou on a chosen selection, keeps a live payout estimate
 * while the amount is typed, and submits the stake over the network. The constructor builds the
 * popup once. Each showBetWindow call refills its text from a BetSelectedEvent, rebinds the
 * confirm button and the input watcher to that event, dims the activity window and shows the
 * popup. Confirming dismisses the popup, checks the amount and hands it to palyBet. When the
 * server replies with status "ok", the registered BetSuccessfulListener is told. setLeft and
 * setRight supply the teams line used when the event has no description, so they need to be called
 * before showBetWindow.
 */
package cn.pririrex.www.handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.pririrex.www.entities.LiveBetCallbackInfo;
import cn.pririrex.www.entities.LiveBetUserInfo;
import cn.pririrex.www.event.BetSelectedEvent;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyDialog;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import java.text.DecimalFormat;

import retrofit2.Response;

public class BetWindowHandler {

    private PopupWindow mPopupWindow;
    private View rootView;
    private AQuery aq;
    private Activity activity;

    /**
     * Upper limit for the typed amount. 1000000000 fits in an int, so once the watcher has capped
     * the text, the Integer.parseInt on confirm stays in range.
     */
    private static final long MAX = 1000000000;

    private BetSuccessfulListener listener;

    public BetWindowHandler(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        View popupView = View.inflate(activity, R.layout.live_bet_dialog, null);

        // The last argument makes the popup focusable, which the amount field needs in order to
        // receive keyboard input. Together with the outside-touchable flag and the background
        // drawable, this lets a tap outside the popup dismiss it.
        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        aq = new AQuery(popupView);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The popup background is black at alpha 125 out of 255, so it is semi-transparent.
        ColorDrawable black = new ColorDrawable(0xFF000000);
        black.setAlpha(125);
        mPopupWindow.setBackgroundDrawable(black);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    private String left;
    private String right;
    /**
     * Holds the watcher currently attached to the amount field, so that the next showBetWindow can
     * detach it before adding one bound to the new event.
     */
    private TextWatcher inputWatcher;

    @SuppressWarnings("deprecation")
    public void showBetWindow(final BetSelectedEvent betSelectedEvent, LiveBetUserInfo userInfo) throws Exception {
        aq.id(R.id.title).text(betSelectedEvent.getTitle());
        aq.id(R.id.betSelected).text(betSelectedEvent.getSelection().getDesc() + " " + betSelectedEvent.getSelection().getOdd());
        if(betSelectedEvent.getDesc() == null) {
            aq.id(R.id.teams).text(left + " VS " + right);
        } else {
            aq.id(R.id.teams).text(betSelectedEvent.getDesc());
        }
        // PopupWindow脱离界面释放背景
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lpAlpha = activity.getWindow().getAttributes();
                lpAlpha.alpha = 1.0f;
                activity.getWindow().setAttributes(lpAlpha);
                betSelectedEvent.getRadioGroup().clearCheck();
            }
        });
        if(userInfo != null) {
            aq.id(R.id.caidouHint).text("花费彩豆(余额"+userInfo.getCaidou()+"彩豆)");
        }
        aq.id(R.id.palyBet).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and closes the popup before validating, so an empty or
                // too-small amount is reported by toast with the popup already gone. Amounts of
                // 100 or more are stored on the selection and sent.
                Common.showIM(false, aq.id(R.id.inputBalance).getEditText());
                mPopupWindow.dismiss();
                String s = aq.id(R.id.inputBalance).getEditText().getText().toString();
                if(s != null && s.length() > 0) {

                    int num = Integer.parseInt(s);
                    if( num >= 100 ) {
                        betSelectedEvent.getSelection().setCaidou(num);
                        palyBet(betSelectedEvent);
                    }
                    else {
                        ToastUtils.show(activity.getApplicationContext(), "竞猜彩豆不能低于100");
                    }
                } else {
                    ToastUtils.show(activity.getApplicationContext(), "请输入竞猜彩豆数额");
                }
            }
        });
        // Each call adds a new watcher. Without removing the old one, watchers bound to earlier
        // events would keep writing their own estimates into the same label.
        if (inputWatcher != null) {
            aq.id(R.id.inputBalance).getEditText().removeTextChangedListener(inputWatcher);
        }
        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows a zero estimate. Above MAX, the field is rewritten to MAX:
                // typing 12345678901 becomes "1000000000", with the cursor placed after its 10th
                // digit. That rewrite fires this method again, now within range.
                if(s != null && s.length() > 0) {
                    long num = Long.parseLong(s.toString());
                    if(num <= MAX ) {
                        estimateWin(num, aq, betSelectedEvent);
                    } else {
                        // 超过上限时回填上限值
                        estimateWin(MAX, aq, betSelectedEvent);
                        aq.id(R.id.inputBalance).text(MAX + "");
                        aq.id(R.id.inputBalance).getEditText().setSelection((MAX+"").length());
                    }
                } else {
                    estimateWin(0, aq, betSelectedEvent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        aq.id(R.id.inputBalance).getEditText().addTextChangedListener(inputWatcher);
        // Set after the watcher is attached, so the default amount of 100 immediately produces an
        // estimate.
        aq.id(R.id.inputBalance).text("100");
        // Anchored to the bottom of rootView and lifted by the height that
        // Common.getVirtualKeyHeight reports for the activity.
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(activity));
        // 设置背景颜色变暗
        WindowManager.LayoutParams lpAlpha = activity.getWindow().getAttributes();
        lpAlpha.alpha = 0.7f;
        activity.getWindow().setAttributes(lpAlpha);

    }



    /**
     * Multiplies the amount by the selection's odd parsed as a double, then formats the result
     * with two decimals; for example, 100 at odd "1.85" gives "185.00". A product of zero or less,
     * such as for an empty field, shows a plain 0.
     */
    private void estimateWin(long s, AQuery aq, BetSelectedEvent betSelectedEvent) {
        Double balance = s * Double.parseDouble(betSelectedEvent.getSelection().getOdd());
        DecimalFormat df = new DecimalFormat("#.00");
        if(balance > 0) {
            aq.id(R.id.estimate).text("预计获得 " + df.format(balance) + " 彩豆");
        } else {
            aq.id(R.id.estimate).text("预计获得 0 彩豆");
        }
    }

    /**
     * Sends a body of the form {"_id": ..., "selection": {"desc", "caidou", "id"}} under the
     * event's type. The success toast and the listener call happen only when the callback's
     * success hook sees status "ok"; any other status gets no reaction here.
     */
    private void palyBet(final BetSelectedEvent betSelectedEvent) {
        JsonObject object = new JsonObject();
        object.addProperty("_id", betSelectedEvent.get_id());
        JsonObject selection = new JsonObject();
        selection.addProperty("desc", betSelectedEvent.getSelection().getDesc());
        selection.addProperty("caidou", Long.valueOf(betSelectedEvent.getSelection().getCaidou()));
        selection.addProperty("id", betSelectedEvent.getSelection().getId());

        object.add("selection", selection);

        ToastUtils.show(activity.getApplicationContext(), "正在投注，请稍后……");

        VipcDataClient.getJCGame().sendBet(betSelectedEvent.getType(), object)
            .enqueue(new MyRetrofitCallback<LiveBetCallbackInfo>() {
                @Override
                protected void responseSuccessful(Response<LiveBetCallbackInfo> response) {
                    super.responseSuccessful(response);
                    if ("ok".equals(response.body().getStatus())) {
                        if(listener != null) {
                            listener.onBetSuccessful(betSelectedEvent.getSelection().getCaidou());
                        }
                        ToastUtils.show(activity.getApplicationContext(), "投注成功");

                    }
                }
            });
    }


    /**
     * The dialog can be cancelled with the back key but not by touching outside it.
     */
    private ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = ProgressDialog.show(activity, "", "请稍后...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Notifies the listener with the staked amount, then shows a success dialog that quotes the
     * same amount.
     */
    private void showSuccessfulDialog(long caidou) {
        if(listener != null) {
            listener.onBetSuccessful(caidou);
        }
        MyDialog myDialog = new MyDialog(activity, R.layout.dialog_update, android.R.style.Theme_Translucent_NoTitleBar);
        myDialog.setTitleDecoration(R.color.textNewRed, R.drawable.successful);
        myDialog.setTitleText("竞猜成功");
        myDialog.setMessageText("恭喜你成功投入" + caidou + "彩豆参与竞猜");
        myDialog.show();
    }

    public void setListener(BetSuccessfulListener listener) {
        this.listener = listener;
    }

    public void setLeft(String s) {left = s;}
    public void setRight(String s) {right = s;}
    public void setDesc(String desc) {

    }

    /**
     * Receives the staked caidou amount once a bet has been accepted.
     */
    public interface BetSuccessfulListener {
        public void onBetSuccessful(long caidou);
    }
}
