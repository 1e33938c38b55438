/*
 * Shows match recommendations in two tabs, one for matches not yet started and one for matches
 * already started. The action bar title depends on the intent's int extra "type": 0 gives one
 * title and any other value gives the other. The pager adapter creates the two fragments, and the
 * sliding tabs are bound to the pager in a posted call. The calendar menu item opens a date picker
 * dialog; choosing a date dismisses it and asks each live fragment held by the fragment manager to
 * load matches for that date. Tapping a summary item opens the detail activity with the item's tag
 * and the same type.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;

public class CircleMatchSummaryActivity extends BaseActivity implements CalendarPickerView.OnDateSelectedListener,View.OnClickListener {

    private ViewPager viewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private AlertDialog theDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout
                .activity_circle_match_summary);
        // 0 is also the value used when the extra is missing, so a missing extra gives the first
        // title.
        String s = getIntent().getIntExtra("type", 0) == 0
                ? "胜平负" : "让球";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(s);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        // With only two pages, a limit of 2 keeps both fragments created, so onDateSelected can
        // reach the live fragment even while the other tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CirclePagerAdapter(getSupportFragmentManager()));
        // Binding the tabs is posted to the pager's queue, so it runs after onCreate returns and
        // not inside it.
        viewPager.post(this::setupSlidingTabs);
    }

    final void setupSlidingTabs(){
        mSlidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right1:
                // A new picker and a new dialog are built on each tap, so each opening starts with
                // today selected. theDialog always holds the most recent dialog, which
                // onDateSelected dismisses.
                CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater()
                        .inflate(R.layout.calendar_picker_dialog, null, false);

                // Tapping a date outside the allowed range does nothing here.
                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });

                // The range runs from 365 days ago to one day ahead. For example, on the 10th it
                // spans from the 10th of the previous year to the 11th. Today is preselected.
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DAY_OF_YEAR, 1);

                Calendar lastYear = Calendar.getInstance();
                lastYear.add(Calendar.DAY_OF_YEAR, -365);

                dialogView.init(lastYear.getTime(), tomorrow.getTime())
                        .withSelectedDate(new Date());

                theDialog = new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create();

                // The picker's size is fixed once the dialog is showing, at which point its window
                // exists.
                theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        dialogView.fixDialogDimens();
                    }
                });

                theDialog.show();
                dialogView.setOnDateSelectedListener(this);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public void onDateSelected(Date date) {
        // This relies on theDialog having been set by the menu action that opened the picker.
        theDialog.dismiss();
        // Goes over every fragment the manager holds. Only CircleMatchRecLiveFragment instances
        // get the date, so the started-matches tab is not reloaded, and null entries fail the
        // instanceof test and are skipped.
        Observable.from(getSupportFragmentManager().getFragments()).subscribe(fragment -> {

            if(fragment instanceof CircleMatchRecLiveFragment){
                CircleMatchRecLiveFragment liveFragment = (CircleMatchRecLiveFragment)fragment;
                liveFragment.getMatchData(date);
            }
        });
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_layout_circle_summary:
                Intent intent = new Intent(this, CircleMatchRecDetailActivity.class);
                // The clicked view's tag must be Serializable, or this cast throws.
                intent.putExtra("info", (Serializable)v.getTag());
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                startActivity(intent);
                break;
        }
    }

    public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // Only positions 0 and 1 produce a fragment; getCount keeps the pager to those two.
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = new CircleMatchRecLiveFragment();
                    break;
                case 1:
                    baseFragment = new CircleMatchRecOffLiveFragment();
                    break;
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String s = null;
            switch (position) {
                case 0:
                    s = "未开赛";
                    break;
                case 1:
                    s = "已开赛";
                    break;
            }
            return s;
        }
    }
}
