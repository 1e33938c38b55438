/*
 * Base screen for picking lottery numbers on two grid pages (titled 荐号方案 and 杀号方案), with a
 * countdown to the current issue's deadline. onCreate inflates the shared layout and finds the
 * pager and indicator. It then lets the subclass build its pages in initViews and asks the server
 * for issue info for getType(). A successful reply starts the MyCount timer, shows the bottom
 * action bar and stores remainTimes, which then decides whether btn_ready may call sendPlan and
 * whether back or home finishes at once or defers to isSavePlan. NumGridAdapter instances are
 * linked pairwise so that a number checked in one grid is disabled in the other.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.LotteryIssueInfo;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.CircleCheckBox;

import com.app.vipc.R;
import com.viewpagerindicator.TabPageIndicator;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 数字彩投注
 */


public abstract class NumberLotterySelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult: a started activity that returns result code 1 for
     * this request also closes this screen.
     */
    protected static final int CLOSE_ACTIVITY = 100;
    protected static final String DIGIT_INTRODUCE = "digitGuide";
    /**
     * Kept so that onDestroy can cancel the countdown; stays null if the issue request never
     * succeeds.
     */
    protected MyCount mCountDownTimer;
    protected TabPageIndicator mIndicator;
    protected ViewPager mViewPager;
    /**
     * Stays 0 until the issue info arrives; while it is 0, btn_ready only shows a toast and back
     * or home finish without asking isSavePlan.
     */
    protected int remainTimes = 0;

    /**
     * Called once from onCreate after mViewPager and mIndicator are assigned, and again by
     * btn_clear, so it has to rebuild the pages from an empty selection.
     */
    protected abstract void initViews();

    /**
     * Reached from btn_ready only when remainTimes is not 0, and from the positive button of
     * ExitDialog.
     */
    protected abstract void sendPlan();

    /**
     * Its return value becomes the result of the back-key and home-button handling whenever
     * remainTimes is not 0.
     */
    protected abstract boolean isSavePlan();

    /**
     * Labels for the red grid; NumGridAdapter reads them when it is built with R.color.red.
     */
    public abstract String[] getRedBall();

    /**
     * Passed to getLotteryIssueInfo to choose which lottery's current issue is fetched.
     */
    public abstract String getType();


    /**
     * Labels for the blue grid; NumGridAdapter reads them when it is built with R.color.blue.
     */
    public abstract String[] getBlueBall();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout contentView = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_number_select, null);
        setContentView(contentView);


        mViewPager = (ViewPager) findViewById(R.id.ViewPager);
        mIndicator = (TabPageIndicator) findViewById(R.id.Indicator);

        initViews();

        setProgressBar();

        // The reply drives the countdown, the bottom bar and the remaining-times text; until then
        // remainTimes stays 0.
        Call<LotteryIssueInfo> call = VipcDataClient.getCircleData().getLotteryIssueInfo(getType());
        call.enqueue(new MyRetrofitCallback<LotteryIssueInfo>() {
            @Override
            protected void responseSuccessful(Response<LotteryIssueInfo> response) {
                super.responseSuccessful(response);
                int issue = response.body().getIssue();
                long endTime = response.body().getEndTime();
                // endTime is compared with System.currentTimeMillis, so it is treated as epoch
                // milliseconds; the difference can be zero or negative once the issue has closed.
                long timeLeft = endTime - System.currentTimeMillis();

                // 本期截止前的倒计时
                MyCount myCount = new MyCount(timeLeft, 1000, issue, "");
                // CountDownTimer.start returns the timer itself, so the cast to MyCount holds.
                mCountDownTimer = (MyCount) myCount.start();

                // The action bar stays hidden until issue info has loaded, so btn_clear and
                // btn_ready cannot be used earlier.
                findViewById(R.id.bottomActionBar).setVisibility(View.VISIBLE);

                remainTimes = response.body().getRemainTimes();

                TextView tv = (TextView) findViewById(R.id.tv_select_match);
                // The text is digitSelected + count + digitSelectedTimes; the spans below treat
                // offset 6 as the start of the count, which matches only if digitSelected is six
                // characters long.
                SpannableString ss = new SpannableString(getString(R.string.digitSelected) + remainTimes + getString(R.string.digitSelectedTimes));
                // Red covers just the digits of the count: with remainTimes 3 the range is 6 to 7,
                // and with 12 it is 6 to 8.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 6, ("" + remainTimes).length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Everything after the count, up to the end, is drawn in black.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlack)), ("" + remainTimes).length() + 6, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(ss);
            }

            @Override
            public void onFailure(Call<LotteryIssueInfo> call, Throwable t) {
                super.onFailure(call, t);
                // On a failed request the issue line shows a load-error message instead of the
                // countdown.
                mAq.id(R.id.issueTextView).text("加载出错,点击重新加载...");
            }
        });
    }

    /**
     * Both GridViews must already have NumGridAdapter adapters. Each adapter is added as the
     * other's OnNumberSelectedListener, so checking a position in one grid disables that position
     * in the other. No IsNumberSelectedListener is added here.
     */
    protected void setNumSelectedListener(GridView gridRecommend, GridView gridKill) {
        NumGridAdapter adapterRecommend = (NumGridAdapter) gridRecommend.getAdapter();
        NumGridAdapter adapterKill = (NumGridAdapter) gridKill.getAdapter();

        adapterRecommend.addOnNumberSelectedListener(adapterKill);
        adapterKill.addOnNumberSelectedListener(adapterRecommend);
    }


    /**
     * Greys the text from index 3 to its end and leaves the first three characters as they are;
     * text shorter than three characters makes setSpan throw.
     */
    protected void setSelectBallText(TextView tv) {
        SpannableString spannableString = new SpannableString(tv.getText());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3, tv.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * The indicator's first child holds one TextView per tab. Only tabs 0 and 1 get the left and
     * right selector backgrounds; any further tabs keep their own.
     */
    protected void setTabIndicatorBg() {
        LinearLayout linearLayout = (LinearLayout) mIndicator.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView textView = (TextView) linearLayout.getChildAt(i);
            switch (i) {
                case 0:
                    textView.setBackgroundResource(R.drawable.selector_detail_radio_left_btn);
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.selector_detail_radio_right_btn);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Clearing is done by rebuilding the pages through the subclass.
                initViews();
                break;

            case R.id.btn_ready:
                // remainTimes is also 0 before the issue info arrives, so the toast shows then as
                // well.
                if (remainTimes == 0) {
                    ToastUtils.show(this, "本日推荐次数已经用完");
                } else {
                    sendPlan();
                }
                break;
        }
    }


    /**
     * Countdown to the issue deadline. It rewrites issueTextView once per tick with the issue
     * number and the remaining time in red.
     */
    class MyCount extends CountDownTimer {
        int issue;
        ForegroundColorSpan foregroundColorSpan;
        String displayIssue;

        public MyCount(long millisInFuture, long countDownInterval, int issue, String displayIssue) {
            super(millisInFuture, countDownInterval);
            this.issue = issue;
            // One span is built here and reused on every tick's new SpannableString.
            foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            this.displayIssue = displayIssue;
        }

        @Override
        public void onFinish() {
            mAq.id(R.id.issueTextView).text("finish");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For issue 2018001 the prefix is "距2018001期数截止:", and the formatted duration is
            // appended after it.
            String s = "距" + issue + "期数截止:";
            String ss = formatDuring(millisUntilFinished);
            SpannableString spannableString = new SpannableString(s + ss);
            // start is the first index of the duration part, so only the time is drawn red.
            int start = spannableString.length() - ss.length();
            int end = spannableString.length();
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mAq.id(R.id.issueTextView).text(spannableString);
        }

        /**
         * Splits milliseconds into days, hours, minutes and seconds. For example, 90061000 ms
         * gives 1 day, a remainder of 3661000 giving 1 hour, 61000 giving 1 minute and 1000 giving
         * 1 second: "1 天 1 小时 1 分 1 秒 ".
         */
        public String formatDuring(long mss) {
            long days = mss / (1000 * 60 * 60 * 24);
            long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (mss % (1000 * 60)) / 1000;
            return days + " 天 " + hours + " 小时 " + minutes + " 分 " + seconds + " 秒 ";
        }
    }


    /**
     * Pages over a fixed list of views, with each view used as its own page key. Only positions 0
     * and 1 have titles; other positions fall back to the superclass title.
     */
    protected class SelectNumViewPagerAdapter extends PagerAdapter {
        List<View> viewLists;

        public SelectNumViewPagerAdapter(List<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "荐号方案";
                case 1:
                    return "杀号方案";
            }
            return super.getPageTitle(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view; the view stays in viewLists, so instantiateItem can add it
            // again later.
            container.removeView(viewLists.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }
    }


    /**
     * Grid of check-box balls for one color. It caps the number of checked balls at max, keeps the
     * checked labels in order, and tells linked grids to disable or re-enable the same position.
     */
    protected class NumGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, IsNumberSelectedListener, OnNumberSelectedListener {
        int ballColor;
        private List<IsNumberSelectedListener> isNumberSelectedListeners;
        private List<OnNumberSelectedListener> onNumberSelectedListeners;
        String[] ballNumbers;

        private GridView mGridView;
        private int min, max;
        private ArrayList<String> selectedNumbers;

        public NumGridAdapter(int ballColor, GridView gridView) {
            this.ballColor = ballColor;
            // ballColor must be R.color.blue or R.color.red; any other value leaves ballNumbers
            // null, and getCount would then throw NullPointerException.
            switch (ballColor) {
                case R.color.blue:
                    ballNumbers = getBlueBall();
                    break;
                case R.color.red:
                    ballNumbers = getRedBall();
                    break;
            }
            mGridView = gridView;
            // The GridView must carry Integer tags under R.id.tag_min and R.id.tag_max before this
            // runs; a missing tag fails the int unboxing.
            min = (int) mGridView.getTag(R.id.tag_min);
            max = (int) mGridView.getTag(R.id.tag_max);
            // max is used only as the initial capacity; the cap itself is enforced in
            // onCheckedChanged.
            selectedNumbers = new ArrayList<>(max);
        }

        @Override
        public int getCount() {
            return ballNumbers.length;
        }

        @Override
        public String getItem(int position) {
            return ballNumbers[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call builds a new CircleCheckBox. Its checked fill
            // uses ballColor and its unchecked fill is white.
            ColorDrawable selectorUnChecked = new ColorDrawable(getResources().getColor(android.R.color.white));
            ColorDrawable selectorChecked = new ColorDrawable(getResources().getColor(ballColor));
            CircleCheckBox checkBox = new CircleCheckBox(NumberLotterySelectActivity.this, selectorUnChecked, selectorChecked);
            checkBox.setUnCheckBorder(getResources().getColor(R.color.border), 1.5f);
            checkBox.setText(ballNumbers[position]);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setBackgroundDrawable(null);
            // Positions are later found with mGridView.indexOfChild, which equals the item
            // position only while the grid's first child is item 0.
            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The cap is checked before adding: with max 6 and six numbers already chosen, a
            // seventh check is undone and a toast is shown.
            if (isChecked) {
                // 首先检查是否已经达到最大可选个数 如果是的话 强制将此次选择无效 并显示提示
                if (selectedNumbers.size() >= max) {
                    // The listener is removed while unchecking so this undo does not re-enter
                    // onCheckedChanged and remove a number from selectedNumbers.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    ToastUtils.show(NumberLotterySelectActivity.this, "最多选择" + max + "个");
                    return;
                } else {
                    selectedNumbers.add(getItem(mGridView.indexOfChild(buttonView)));
                }
            } else {
                // remove(Object) drops the first entry equal to this label.
                selectedNumbers.remove(getItem(mGridView.indexOfChild(buttonView)));
            }

            // 获得同一元素的另一个布局中此元素的状态
            boolean anotherSelected = false;
            // Only an uncheck asks the linked grids whether they have this position checked.
            if (isNumberSelectedListeners != null && !isChecked) {
                for (IsNumberSelectedListener listener : isNumberSelectedListeners)
                    if (listener.isNumberSelected(mGridView.indexOfChild(buttonView)))
                        anotherSelected = true;
            }

            // 禁用或启用另一个布局中相同的item
            if (onNumberSelectedListeners != null) {
                // On a check, each linked grid disables the same position. On an uncheck, each
                // linked grid re-enables it unless some IsNumberSelectedListener reported that
                // position as checked.
                for (OnNumberSelectedListener listener : onNumberSelectedListeners) {
                    if (isChecked) {
                        listener.onNumberSelected(mGridView.indexOfChild(buttonView));
                    } else {
                        // 另一个布局中的此元素未被选时, 才允许用户选择此元素
                        if (!anotherSelected)
                            listener.onNumberUnSelected(mGridView.indexOfChild(buttonView));
                    }
                }
            }
        }

        /**
         * The list is created on first use; the same listener can be added more than once and
         * would then be called more than once.
         */
        public void addOnNumberSelectedListener(OnNumberSelectedListener onNumberSelectedListener) {
            if (this.onNumberSelectedListeners == null) {
                this.onNumberSelectedListeners = new ArrayList<>();
            }
            this.onNumberSelectedListeners.add(onNumberSelectedListener);
        }

        public void addIsNumberSelectedListener(IsNumberSelectedListener IsNumberSelectedListener) {
            if (this.isNumberSelectedListeners == null) {
                this.isNumberSelectedListeners = new ArrayList<>();
            }
            this.isNumberSelectedListeners.add(IsNumberSelectedListener);
        }

        /**
         * 作为onNumberSelectedListeners的一员 禁用选中的项目
         */
        @Override
        public void onNumberSelected(int pos) {
            // getChildAt returns null for a position that is not a current child, and setEnabled
            // would then throw.
            CheckBox checkBox = (CheckBox) mGridView.getChildAt(pos);
            checkBox.setEnabled(false);
        }

        /**
         * 作为onNumberSelectedListeners的一员 启用取消选中的项目
         */
        @Override
        public void onNumberUnSelected(int pos) {
            View checkBox = mGridView.getChildAt(pos);
            checkBox.setEnabled(true);
        }

        /**
         * 所选个数是否>=最小选择数
         *
         * @return 是否>=最小选择数
         */
        public boolean isGreaterMin() {
            // With min 6 and five numbers checked this is false; with six it is true.
            return selectedNumbers.size() >= min;
        }

        public ArrayList<String> getSelectedNumbers() {
            // The adapter's own list is returned, so changes by the caller change this adapter's
            // selection.
            return selectedNumbers;
        }

        /**
         * 实现IsNumberSelectedListener接口的方法 作为isNumberSelectedListeners的一员 返回该元素是否选中
         *
         * @param pos 元素的位置
         * @return 元素是否选中
         */
        @Override
        public boolean isNumberSelected(int pos) {
            // Reads the check state from the grid's child view, so pos must index a current child.
            CheckBox checkBox = (CheckBox) mGridView.getChildAt(pos);
            return checkBox.isChecked();
        }
    }


    /**
     * Implemented by NumGridAdapter so that one grid can disable or re-enable positions in
     * another.
     */
    public interface OnNumberSelectedListener {
        void onNumberSelected(int pos);

        void onNumberUnSelected(int pos);
    }

    /**
     * Lets one grid ask another whether a position is checked before re-enabling it.
     */
    public interface IsNumberSelectedListener {
        boolean isNumberSelected(int pos);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // With no remaining times the screen closes at once; otherwise isSavePlan decides, and
            // its result is returned as whether the click was handled.
            case android.R.id.home:
                if (remainTimes == 0) {
                    finish();
                    return true;
                }
                boolean ret = isSavePlan();
                return ret;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the home-button handling: 0 remaining times finishes, otherwise isSavePlan's
        // result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (remainTimes == 0) {
                finish();
                return true;
            }
            boolean ret = isSavePlan();
            return ret;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must be 1, in addition to the request code matching.
        if (requestCode == CLOSE_ACTIVITY && resultCode == 1) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks write to issueTextView.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
        // Resets the TEMP_TYPE preference to 0 each time this screen is destroyed.
        PreferencesUtils.putInt(this, PreferencesNames.TEMP_TYPE, 0);
    }

    /**
     * Confirmation dialog on a translucent, title-less theme. The positive button dismisses it and
     * calls sendPlan; the negative button dismisses it and finishes the activity.
     */
    public void ExitDialog(final String titleText, final String messageText, final String positiveText, final String negativeText) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        //设置灰度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added below.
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
                sendPlan();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
