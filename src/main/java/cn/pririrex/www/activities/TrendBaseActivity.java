/*
 * Hosts a tabbed lottery-trend screen. Subclasses supply the game code, tab names, fragments,
 * title and help text, and this base class builds one radio button per tab, hands them to a
 * FragmentTabAdapter and loads trend data for the current issue count. getData fetches on an IO
 * thread and delivers on the main thread. There the result is stored in a Bundle on the activity's
 * intent, the first and last fragments reload their first page, and the subclass gets the data
 * through setTrendFragmentData. The settings dialog changes the shared issues field and fetches
 * again, while isRefreshing, true during a request, stops tab switches from starting their own
 * loads.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pririrex.www.adapters.FragmentTabAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.SsqTrendResultFragment;
import cn.pririrex.www.fragments.TrendBaseFragment;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.views.trendviews.TrendView;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class TrendBaseActivity extends BaseActivity {
    /**
     * Key under which the fetched TrendSsqInfo is stored inside the bundle that is put on the
     * intent.
     */
    public static final String TREND_KEY = "infos";
    /**
     * Key of the intent extra holding that bundle; it is rewritten on each successful fetch.
     */
    public static final String BUNDLE_KEY = "bundle";
    /**
     * Tab fragments from getFragments; the tab listener indexes into it by position, and onNext
     * uses position 0 and the last position.
     */
    protected ArrayList<Fragment> fragments;

    /**
     * Set in the subscriber's onStart and cleared in onNext or onError; onCompleted leaves it
     * alone.
     */
    protected boolean isRefreshing;
    /**
     * Issue count sent with each request: "30" at start, then whichever of "30", "50", "100" or
     * "year" the settings dialog last confirmed.
     */
    private String issues = "30";
    private FragmentTabAdapter tabAdapter;
    private RadioGroup rgs;
    /**
     * Most recent request; onDestroy unsubscribes it so its callbacks stop reaching a destroyed
     * activity.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssq_trend_indicator);
        // Must be found before executeTabs, which adds the buttons to this group.
        rgs = (RadioGroup) findViewById(R.id.tabs_rg);
        getSupportActionBar().setTitle(getActionBarTitle());

        // Tabs are added before the adapter is built, so the adapter gets a RadioGroup that
        // already holds its buttons, with the first one checked.
        executeTabs();
        fragments = getFragments();
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, R.id.tab_content, rgs);


        // Called on a tab change; index is the position of the selected fragment in fragments.
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, final int index) {

                // While a fetch runs, the switch loads nothing; onNext reloads the first and last
                // fragments itself.
                if (!isRefreshing) {

                    Runnable runnable;

                    // List fragments load only while still empty, so a filled tab keeps its rows.
                    // Any other fragment is cast to TrendBaseFragment and rebuilt through initData
                    // on every switch.
                    if (fragments.get(index) instanceof RecyclerViewBaseFragment) {
                        final RecyclerViewBaseFragment fragment = (RecyclerViewBaseFragment) fragments.get(index);

                        runnable = () -> {
                            if (fragment.isRecyclerViewEmpty()) {
                                fragment.getFirstPageData(issues);
                            }
                        };

                    } else {
                        runnable = () -> {
                            TrendBaseFragment fragment = (TrendBaseFragment) fragments.get(index);
                            fragment.initData();
                        };
                    }

                    // The load is posted to run later on the main thread rather than inside the
                    // check-change callback.
                    rgs.post(runnable);
                }

            }
        });

        // First fetch uses the default of "30" issues.
        getData(issues);
    }

    /**
     * Asks for trend data for the subclass's game and the given issue count. subscribeOn and
     * observeOn run the network call on an IO thread and the callbacks on the main thread, so
     * onNext can touch fragments directly. Each call replaces subscription.
     */
    protected void getData(String issues) {

        subscription = VipcDataClient.getDF()
                .getSsqLikeTrend(getGame(), issues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendSsqInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs at subscribe time, before any result arrives, so the flag
                        // is already true when getData returns.
                        isRefreshing = true;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag after a failure lets tab switches load again; the
                        // error is also shown as a toast.
                        isRefreshing = false;
                        e.printStackTrace();
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(TrendSsqInfo trendSsqInfos) {
                        isRefreshing = false;
                        // Wrapped in a Bundle and put on this activity's own intent, replacing any
                        // earlier bundle, so later reads of BUNDLE_KEY see the latest result.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(TREND_KEY, trendSsqInfos);

                        // TODO: 找到合适的方法传递数据
                        getIntent().putExtra(BUNDLE_KEY, bundle);

                        // The first tab reloads here only when it is an SsqTrendResultFragment;
                        // for other subclasses the first fragment is left to setTrendFragmentData.
                        Fragment fragment = fragments.get(0);
                        if (fragment instanceof SsqTrendResultFragment) {
                            RecyclerViewBaseFragment fragment1 = (RecyclerViewBaseFragment) fragment;
                            fragment1.getFirstPageData(issues);
                        }

                        // The last tab reloads only if it is a history fragment that is already
                        // attached. One that is not yet added is filled later by the tab listener,
                        // which loads it when its list is still empty.
                        Fragment historyFragment = fragments.get(fragments.size() - 1);
                        if (historyFragment instanceof SsqTrendHistoryFragment) {
                            if (historyFragment.isAdded()) {
                                RecyclerViewBaseFragment f = (RecyclerViewBaseFragment) historyFragment;
                                f.getFirstPageData(issues);
                            }
                        }

                        // Called last, after the intent bundle is set, with the issue count used
                        // for this request.
                        setTrendFragmentData(issues, trendSsqInfos);

                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Game code sent as the first argument of getSsqLikeTrend.
     */
    protected abstract String getGame();

    /**
     * Called once in onCreate after the tabs exist. The list must not be empty, because onNext
     * reads its first and last entries.
     */
    protected abstract ArrayList<Fragment> getFragments();

    protected abstract String getActionBarTitle();

    /**
     * One RadioButton is created per name, in array order.
     */
    protected abstract String[] getTabsNames();

    /**
     * Receives each successful result together with the issue count that was requested.
     */
    protected abstract void setTrendFragmentData(String issues, TrendSsqInfo infos);

    /**
     * Inflates one RadioButton per tab name and gives it its position as id, so names
     * {"A","B","C"} get ids 0, 1 and 2. Each button has weight 1 so the tabs share the width
     * equally, and only the button with id 0 starts checked.
     */
    private void executeTabs() {

        int i = 0;
        for (String name : getTabsNames()) {
            // Inflated with no parent, so layout params are set explicitly below.
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_radiobutton, null);
            rgs.addView(radioButton);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            radioButton.setText(name);
            radioButton.setId(i);

            radioButton.setLayoutParams(layoutParams);

            if (i == 0) radioButton.setChecked(true);

            i++;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ssq_trend_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The first action opens the trend settings dialog; the second opens the help dialog.
            case R.id.action_right1:
                initDialog();

                return true;
            case R.id.action_right2:
                /*
                帮助窗口
                 */
                final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.dimAmount = 0.80f;
                lp.alpha = 0.95f;
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.ssq_trend_ask_dialog);

                Button positiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView textView = (TextView) dialog.findViewById(R.id.tvContent);
                // The help text comes from the subclass.
                textView.setText(getHelpText());

                dialog.show();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected abstract String getHelpText();

    /**
     * Builds the settings dialog. The four issue-count choices are split over two RadioGroups that
     * are kept mutually exclusive, and three check boxes show the current TrendView display flags.
     * Confirming stores the choice, fetches again and applies the flags to the visible trend
     * fragment.
     */
    private void initDialog() {

        /*
        走势设置对话框
         */
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.80f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.ssq_trend_setting_dialog);


        // A re-entry guard, kept in a one-element array so the anonymous listener can change it.
        // clearCheck on the other group fires this same listener, and the flag turns that nested
        // call into a no-op, so it cannot clear the group the user just picked.
        final Boolean[] changeedGroup = {false};

        final RadioGroup radioGroup1 = (RadioGroup) dialog.findViewById(R.id.order1);
        final RadioGroup radioGroup2 = (RadioGroup) dialog.findViewById(R.id.order2);

        CheckBox greenBallCheckBox = (CheckBox) dialog.findViewById(R.id.greenBall);
        CheckBox missNumberCheckBox = (CheckBox) dialog.findViewById(R.id.missNumber);
        CheckBox redLineCheckBox = (CheckBox) dialog.findViewById(R.id.redLine);

        // If the current fragment is not an attached TrendBaseFragment, the boxes keep their
        // layout defaults.
        initSettingChebox(greenBallCheckBox, missNumberCheckBox, redLineCheckBox);

        RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (!changeedGroup[0]) {
                    changeedGroup[0] = true;
                    if (group == radioGroup1) {
                        radioGroup2.clearCheck();
                    } else if (group == radioGroup2) {
                        radioGroup1.clearCheck();
                    }
                    changeedGroup[0] = false;
                }
            }
        };

        radioGroup1.setOnCheckedChangeListener(checkedChangeListener);
        radioGroup2.setOnCheckedChangeListener(checkedChangeListener);


        // 恢复上一次选择的期数
        switch (issues) {
            // 30 and 100 are in radioGroup1, and 50 and year are in radioGroup2. Checking one
            // button fires the listener, which clears the other group.
            case "30":
                radioGroup1.check(R.id.issue30);
                break;
            case "50":
                radioGroup2.check(R.id.issue50);
                break;
            case "100":
                radioGroup1.check(R.id.issue100);
                break;
            case "year":
                radioGroup2.check(R.id.issueYear);
                break;

        }

        final Button positiveButton = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button negativeButton = (Button) dialog.findViewById(R.id.btNegativeButton);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                根据选择的按钮选择网络请求的参数: issues=30,50,100,year
                 */
                switch (radioGroup1.getCheckedRadioButtonId()) {
                    // Group 1 is read before group 2, so a selection in group 2 would win; if
                    // neither group has a match, issues keeps its old value. For example, with 100
                    // picked, group 1 gives "100" and group 2 returns -1, which matches no case.
                    case R.id.issue30:
                        issues = "30";

                        break;
                    case R.id.issue100:
                        issues = "100";

                        break;
                }
                switch (radioGroup2.getCheckedRadioButtonId()) {
                    case R.id.issue50:
                        issues = "50";

                        break;
                    case R.id.issueYear:
                        issues = "year";

                        break;
                }

                // Fetches again even when the issue count did not change.
                getData(issues);

                // 是否隐藏
                Fragment fragment = tabAdapter.getCurrentFragment();
                // The boxes are worded as "show" options, so the first two are inverted here, just
                // as initSettingChebox inverted isHideSameBallNotice and isHideMissNumber when
                // filling them.
                if (fragment instanceof TrendBaseFragment && fragment.isAdded()) {

                    ((TrendBaseFragment) fragment).trendViewSetting(!greenBallCheckBox.isChecked(),
                            !missNumberCheckBox.isChecked(),
                            redLineCheckBox.isChecked());
                }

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
     * Fills the check boxes from the TrendView of the fragment now shown: the first two are
     * inverted hide flags, and the third is the red-line flag as is.
     */
    private void initSettingChebox(CheckBox greenBallCheckBox, CheckBox missNumberCheckBox, CheckBox redLineCheckBox) {
        Fragment fragment = tabAdapter.getCurrentFragment();
        if (fragment instanceof TrendBaseFragment && fragment.isAdded()) {

            TrendView trendView = ((TrendBaseFragment) fragment).getTrendView();
            greenBallCheckBox.setChecked(!trendView.isHideSameBallNotice());
            missNumberCheckBox.setChecked(!trendView.isHideMissNumber());
            redLineCheckBox.setChecked(trendView.isShowRedLine());
        }

    }


}
