/*
 * Shows a score report for one chosen set of lottery numbers, passed in as a serialized extra
 * under "info", and lets the user check again, save the numbers as a plan, or share the report.
 * onCreate reads that object once into a field, starts a spinning ring, a count-up of the score
 * and two colour fades, then fills six prize rows and seven number rows from the same object. The
 * count-up listener moves the hint text through five phases and, on the frame that reaches the
 * score, swaps in the verdict from getScoreText. Saving needs a login and a confirmation dialog
 * before a JSON plan is posted; an advert response can replace the save button's handler entirely.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.entities.ShareViewInfo;
import cn.pririrex.www.event.CheckAgainEvent;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.CircleImageView;
import cn.pririrex.www.views.MyScrollView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.SharePopUpView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.socialize.UMShareAPI;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the scroll listener for its own scroll view, recolouring the bars, and as the click
 * listener for the check-again and save buttons.
 */
public class NumberLotteryExaminationActivity extends BaseActivity implements MyScrollView.ScrollViewListener, View.OnClickListener {

    /**
     * Loading hints shown while the score counts up; the index comes from elapsed animation time
     * in the update listener, from 0 at the start to 4 after two seconds.
     */
    private static final String hintStrArr[] = {"正在搜寻双色球历史大数据…", "正在搜索历史大奖次数中…", "正在查询所选号码遗漏状态…", "正在计算所选号码欲出几率…", "正在综合计算本注号码评分…"};
    /**
     * Verdicts ordered from best to worst; getScoreText maps score bands onto indices 0 to 4, and
     * the same text becomes the share description.
     */
    private static final String scoreArr[] = {"极品!恭喜!据说集齐七个球可以召唤神龙许愿!", "优秀!传说优秀的彩民都能选出这样的号码!", "一般!选号码就像选股票一样,潜力股更值得投资!", "普通!您选的号码隔壁老王也想到了，换一注不用谢!", "风险!此号码由于多次出现大奖,需再三斟酌!"};

    /**
     * Report data read from the launching intent in onCreate; every row, animation target, share
     * link and save request reads from it, so it must be set before any of them run.
     */
    NumberLotteryCheckUpInfo numberLotteryCheckUpInfo;

    /**
     * Built once in onCreate and reused on each share tap, with a fresh ShareViewInfo set before
     * every show.
     */
    private SharePopUpView sharePopUpView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Overlay mode is requested before super.onCreate and setContentView because window
        // features cannot be added once content exists; it lets the layout draw under the
        // transparent action bar.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_lottery_examination);
        numberLotteryCheckUpInfo = (NumberLotteryCheckUpInfo) getIntent().getSerializableExtra("info");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Transparent)));
        actionBar.setElevation(0);
        tintManager.setStatusBarTintResource(R.color.Transparent);
        actionBar.setTitle("");
        final CircleImageView circleImageView = (CircleImageView) findViewById(R.id.circleView);
        final TextView textView = (TextView) findViewById(R.id.number);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
        final TextView hint = (TextView) findViewById(R.id.hint);
        RedBallView ballView = (RedBallView) findViewById(R.id.rvBallView);
        TextView issue = (TextView) findViewById(R.id.Issue);
        MyScrollView scrollView = (MyScrollView) findViewById(R.id.scrollView);
        // Both buttons route to onClick at first; the advert response and a successful save can
        // each replace the save button's listener later.
        mAq.id(R.id.checkButton).clicked(this);
        mAq.id(R.id.saveButton).clicked(this);
        scrollView.setScrollViewListener(this);
        issue.setText("第" + numberLotteryCheckUpInfo.getIssue() + "期");
        ballView.setNumberArray(Arrays.asList(numberLotteryCheckUpInfo.getNumbers()), numberLotteryCheckUpInfo.getGame(), true);
        // Spins the ring image about its centre once every 700 ms, repeating without end until the
        // count-up's final frame clears it.
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(700);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        circleImageView.setAnimation(animation);
        // Counts from 0 to the score over 3 seconds, rewriting the number each frame; for a score
        // of 85 the text runs from 0分 up to 85分.
        ValueAnimator number = ValueAnimator.ofInt(0, numberLotteryCheckUpInfo.getScore());
        number.setDuration(3000);
        number.setStartDelay(100);
        number.setInterpolator(new LinearInterpolator());
        number.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String strNum = animation.getAnimatedValue().toString() + "分";
                SpannableString spannableString = new SpannableString(strNum);
                // Only the last character, the 分 unit, is set to 14dp, so the digits keep the
                // TextView's own size.
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), strNum.length() - 1, strNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                // Elapsed play time picks the hint phase: below 600 ms index 0, between 600 and
                // 1000 index 1, 1000 to 1500 index 2, 1500 to 2000 index 3, past 2000 index 4.
                long time = animation.getCurrentPlayTime();
                if (time < 600) {
                    setHintText(hint, 0);
                } else if (time > 600 && time < 1000) {
                    setHintText(hint, 1);
                } else if (time > 1000 && time < 1500) {
                    setHintText(hint, 2);
                } else if (time > 1500 && time < 2000) {
                    setHintText(hint, 3);
                } else if (time > 2000) {
                    setHintText(hint, 4);
                }
                // Comparing as strings fires on the frame whose value equals the score; then the
                // spinner stops, the static background replaces it and the verdict replaces the
                // loading hints.
                if (animation.getAnimatedValue().toString().equals(numberLotteryCheckUpInfo.getScore() + "")) {
                    circleImageView.setImageResource(R.drawable.points_bg_without_loading);
                    circleImageView.clearAnimation();
                    hint.setText(getScoreText(numberLotteryCheckUpInfo.getScore()));
                }
            }
        });
        // Target colour uses the same score bands as the verdict; text and page background both
        // fade from one fixed start colour to it over 3.5 s, half a second longer than the
        // count-up.
        final int colorEnd = getBgColor(numberLotteryCheckUpInfo.getScore());
        final int sColorStart = -937670;

        // ArgbEvaluator interpolates each colour channel separately; plain integer interpolation
        // between two packed ARGB ints would pass through unrelated colours.
        ValueAnimator textColorAnim = ObjectAnimator.ofInt(textView, "textColor",  sColorStart, colorEnd);
        textColorAnim.setDuration(3500);
        textColorAnim.setEvaluator(new ArgbEvaluator());
        ValueAnimator backgroundColorAnim = ObjectAnimator.ofInt(relativeLayout, "backgroundColor", sColorStart, colorEnd);
        backgroundColorAnim.setDuration(3500);
        backgroundColorAnim.setEvaluator(new ArgbEvaluator());
        // All four animations start together here; setAnimation above only attached the spin.
        animation.start();
        number.start();
        textColorAnim.start();
        backgroundColorAnim.start();
        // Both row fillers read arrays from the report field, so they must run after it is
        // assigned.
        executePrizeRows();
        executeNumberRows();
        sharePopUpView = new SharePopUpView(this, false, null);
        getSupportActionBar().setTitle("体检报告");

        // Fetched on an IO thread and delivered on the main thread because onNext touches views;
        // errors are only printed, leaving the save button as it was.
        VipcDataClient.getSetting().getAdvert(Common.getChannelID(MyApplication.context),"zhongjiangzhushou")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final AdvertInfo advertInfo) {
                        // With advert content present, the save button's label and click handler
                        // are replaced, so tapping it opens the advert link in the in-app browser
                        // instead of starting the save flow.
                        if (null != advertInfo.getContent()) {
                            mAq.id(R.id.saveButton)
                                    .text(advertInfo.getContent().getBtnText())
                                    .clicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(NumberLotteryExaminationActivity.this, BrowserWebviewActivity.class)
                                                    .putExtra("webview_params", advertInfo.getContent().getLink()));
                                        }
                                    });
                        }

                    }
                });
    }

    /**
     * Skips setText when the hint already shows this phase, since the update listener calls this
     * on every animation frame.
     */
    private void setHintText(TextView hint, int position) {
        if (!hintStrArr[position].equals(hint.getText().toString())) {
            hint.setText(hintStrArr[position]);
        }
    }

    /**
     * Score bands: above 90, 81–90, 61–80, 31–60, and everything else, including zero and
     * negatives. getBgColor uses the same bands, so the verdict and the colour always match.
     */
    public String getScoreText(int score) {
        if (score > 90) {
            return scoreArr[0];
        } else if (score > 80 && score <= 90) {
            return scoreArr[1];
        } else if (score > 60 && score <= 80) {
            return scoreArr[2];
        } else if (score > 30 && score <= 60) {
            return scoreArr[3];
        } else {
            return scoreArr[4];
        }
    }

    /**
     * Looks up a row in the activity's own layout; the ids come from getPrizeRowResID and
     * getNumberRowId.
     */
    public View getRowView(int resId) {
        return findViewById(resId);
    }

    /**
     * Fills one prize row with name, count, the first ten characters of the last win time, and
     * that draw's numbers coloured by zone.
     */
    public void setPrizeRowData(View view, int poisition) {
        AQuery aQuery = new AQuery(view);
        NumberLotteryCheckUpInfo.Details details = this.numberLotteryCheckUpInfo.getDetails()[poisition];
        aQuery.id(R.id.level).text(details.getName());
        aQuery.id(R.id.count).text(details.getCount());
        // A null or empty last time shows an empty date.
        aQuery.id(R.id.date).text((details.getLastTime() != null && !"".equals(details.getLastTime()) ? details.getLastTime().substring(0, 10) : ""));
        String lastNumbers = "";
        // Index where the second zone starts, which decides where the plus sign goes: 6 for ssq, 5
        // for dlt.
        int split = this.getSplitCount();
        // With no last numbers the result view keeps whatever the layout gave it.
        if (details.getLastNumbers().length > 0) {
            for (int i = 0; i < details.getLastNumbers().length; i++) {
                // The first number of the second zone gets a leading plus and every other number a
                // leading space; for ssq with numbers 01 to 07 the string becomes " 01 02 03 04 05
                // 06+07".
                if (i == split) {
                    lastNumbers += "+" + details.getLastNumbers()[i];
                } else {
                    lastNumbers += " " + details.getLastNumbers()[i];
                }
            }
            // Splitting at the plus yields the first-zone part, whose length bounds the red span;
            // in the example that part is 18 characters, so red covers 0 to 18 and blue covers 19
            // to 21, skipping the plus.
            String[] strings = lastNumbers.split("\\+");
            SpannableString ball = new SpannableString(lastNumbers);
            ball.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 0, strings[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Guards the case with no plus, where the first part is the whole string and no blue
            // span is set.
            if (strings[0].length() < ball.length()) {
                ball.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blueBall)), strings[0].length() + 1, ball.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            aQuery.id(R.id.result).text(ball);
        }

    }

    /**
     * Count of first-zone balls for the game code; any other code yields -1.
     */
    private int getSplitCount() {
        int split = -1;
        switch (this.numberLotteryCheckUpInfo.getGame()) {
            case "ssq":
                split = 6;
                break;
            case "dlt":
                split = 5;
                break;
        }
        return split;
    }

    /**
     * Maps the two known game codes to themselves and anything else to null.
     */
    private String getSaveType() {
        String saveType = null;
        switch (this.numberLotteryCheckUpInfo.getGame()) {
            case "ssq":
                saveType = "ssq";
                break;
            case "dlt":
                saveType = "dlt";
                break;
        }
        return saveType;
    }

    /**
     * Reads four parallel arrays (numbers, miss, max miss, probability) at the same index, so each
     * needs at least seven entries for executeNumberRows. Positions at or past the split count
     * turn blue: index 6 for ssq, indices 5 and 6 for dlt.
     */
    public void setNumberRowData(View view, int position) {
        AQuery aQuery = new AQuery(view);
        if (position < getSplitCount()) {
            aQuery.id(R.id.number).text(this.numberLotteryCheckUpInfo.getNumbers()[position]);
        } else {
            aQuery.id(R.id.number).textColor(getResources().getColor(R.color.blueBall)).text(this.numberLotteryCheckUpInfo.getNumbers()[position]);
        }
        aQuery.id(R.id.missCount).text(this.numberLotteryCheckUpInfo.getMiss()[position]);
        aQuery.id(R.id.maxMiss).text(this.numberLotteryCheckUpInfo.getMissMax()[position]);
        aQuery.id(R.id.posibility).text(this.numberLotteryCheckUpInfo.getP()[position]);
    }

    /**
     * Maps row index 0 to 5 onto prize rows p1 to p6; any other index falls back to p1.
     */
    public int getPrizeRowResID(int posoition) {
        int ids = R.id.p1;
        switch (posoition) {
            case 1:
                ids = R.id.p2;
                break;
            case 2:
                ids = R.id.p3;
                break;
            case 3:
                ids = R.id.p4;
                break;
            case 4:
                ids = R.id.p5;
                break;
            case 5:
                ids = R.id.p6;
                break;
        }
        return ids;
    }

    /**
     * Maps index 0 to 6 onto number rows n1 to n7; any other index falls back to n1.
     */
    public int getNumberRowId(int posoition) {
        int id = R.id.n1;
        switch (posoition) {
            case 1:
                id = R.id.n2;
                break;
            case 2:
                id = R.id.n3;
                break;
            case 3:
                id = R.id.n4;
                break;
            case 4:
                id = R.id.n5;
                break;
            case 5:
                id = R.id.n6;
                break;
            case 6:
                id = R.id.n7;
                break;
        }
        return id;
    }

    public void executePrizeRows() {
        // Six prize rows, indices 0 to 5, so the report's details array needs at least six
        // entries.
        for (int i = 0; i < 6; i++) {
            View view = getRowView(getPrizeRowResID(i));
            setPrizeRowData(view, i);
        }
    }

    public void executeNumberRows() {
        for (int i = 0; i < 7; i++) {
            View view = getRowView(getNumberRowId(i));
            setNumberRowData(view, i);
        }
    }

    /**
     * Returns packed ARGB colour ints, not resource ids. They are negative because the alpha byte
     * is set. Scores above 90 keep the initial value.
     */
    public int getBgColor(int score) {
        int color = -635827;
        if (score <= 30) {
            color = -14110357;
        } else if (score > 30 && score <= 60) {
            color = -12804866;
        } else if (score > 60 && score <= 80) {
            color = -8033571;
        } else if (score > 80 && score <= 90) {
            color = -34497;
        }
        return color;
    }


    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Threshold is 250dp in pixels minus the action bar and status bar heights: the scroll
        // offset at which that much content has passed under both bars.
        int height = Common.dip2px(this, 250) - getSupportActionBar().getHeight() - Common.getStatusBarHeight(this);
        // Runs on every scroll event, setting a new ColorDrawable each time; scrolling back above
        // the threshold returns both bars to transparent.
        if (y >= height) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgRed)));
            tintManager.setStatusBarTintResource(R.color.BgRed);
        } else {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
            getSupportActionBar().setBackgroundDrawable(colorDrawable);
            tintManager.setStatusBarTintResource(R.color.Transparent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                result = true;
                break;
            // Share link is built from the game, the issue and the numbers joined by commas; the
            // description is the same verdict the hint shows.
            case R.id.action_right2:
                ShareViewInfo shareViewInfo = new ShareViewInfo();
                shareViewInfo.setmTitle("体检报告");
                shareViewInfo.setmDescription(this.getScoreText(numberLotteryCheckUpInfo.getScore()));
                String data = Common.listToString(numberLotteryCheckUpInfo.getNumbers(), ',');
                shareViewInfo.setPutUrl("http://lottery.example/"+numberLotteryCheckUpInfo.getGame()+ "/checkup/" + numberLotteryCheckUpInfo.getIssue() + "/" + data);
                sharePopUpView.setShareViewInfo(shareViewInfo);
                sharePopUpView.show(R.id.top);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // Hides the first inflated item and sets a share icon on the second.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.comment_action_bar_share_btn_white_bg);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkButton:
                // Posts a CheckAgainEvent on the default bus for any registered subscriber, then
                // closes this screen.
                EventBus.getDefault().post(new CheckAgainEvent());
                finish();
                break;
            case R.id.saveButton:
                // Logged-out users are sent to login with nothing remembered, so saving takes
                // another tap afterwards.
                if (!StateManager.getDefaultInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showDialog("保存方案", "确认保存方案？", "确认", "取消");
                }
                break;
        }
    }

    /**
     * Builds a translucent, dimmed confirmation dialog from view_dialog; the positive button sends
     * the save request and the negative one only dismisses.
     */
    public void showDialog(String titleText, String messageText, String positiveText, String negativeText) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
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
                // Request body has the shape {uid, utk, issue, game, <game>: [{type: "zx",
                // numbers: [...]}]}, with the array keyed by the game code itself.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("uid", CircleCommonMethod.getUid());
                jsonObject.addProperty("utk", CircleCommonMethod.getUtk());
                JsonObject zxObject = new JsonObject();
                final JsonArray zxArray = new JsonArray();
                final JsonArray numberArray = new JsonArray();
                try {
                    // Each number string is parsed to an int; a non-numeric entry throws out of
                    // subscribe, the catch prints it, and the request still goes out with the
                    // numbers added before it.
                    Observable.from(numberLotteryCheckUpInfo.getNumbers()).subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            numberArray.add(Integer.valueOf((String) o));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonObject.addProperty("issue", numberLotteryCheckUpInfo.getIssue());
                jsonObject.addProperty("game", numberLotteryCheckUpInfo.getGame());
                // zxArray is attached before zxObject is filled; Gson keeps references to added
                // elements, so values added afterwards still appear in the serialized body.
                jsonObject.add(numberLotteryCheckUpInfo.getGame(), zxArray);
                zxArray.add(zxObject);
                zxObject.addProperty("type", "zx");
                zxObject.add("numbers", numberArray);
                // The dialog closes and a toast shows before the request is queued; the outcome
                // arrives through the callback.
                dialog.dismiss();
                ToastUtils.show(getApplicationContext(), "正在保存...");
                VipcDataClient.getDF().savePlan(jsonObject).enqueue(new MyRetrofitCallback<JsonObject>() {
                    @Override
                    protected void responseSuccessful(Response<JsonObject> response) {
                        super.responseSuccessful(response);
                        Snackbar.make(mAq.getView(), "保存成功", Snackbar.LENGTH_SHORT).show();
                        // After a successful save the button becomes a blue view-plans button that
                        // opens the plan list in the in-app browser, replacing whatever handler it
                        // had.
                        mAq.id(R.id.saveButton).background(R.drawable.selector_blue_button).text("查看方案")
                                .clicked(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(NumberLotteryExaminationActivity.this, BrowserWebviewActivity.class)
                                                .putExtra("webview_params", APIParams.MY_PLANS + "?fr=android"));
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        super.onFailure(call, t);
                        // On failure the button keeps its save handler, so the user can tap it
                        // again.
                        Snackbar.make(mAq.getView(), "保存失败", Snackbar.LENGTH_SHORT).show();
                    }
                });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the base class first, then on to the share library used by sharePopUpView.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
