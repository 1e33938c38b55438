/*
 * Hosts a message center with two tabs, replies to the user and the user's own comments, using an
 * indicator bar above a view pager. init builds the tab names, styles the indicator and connects
 * it to the pager through an adapter. The adapter creates one SubMessageCenterFragment per tab,
 * with its channel set to the tab position. The action bar's home button closes the screen.
 */
package cn.pririrex.www.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.fragments.SubMessageCenterFragment;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    private LayoutInflater inflate;
    private List<String> tabNames;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        findViews();
        init();
    }
    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.message_center_viewPager);
    }

    private void init() {
        Resources res = getResources();
        // The tab count and labels come from this list, so adding a name here adds a page whose
        // fragment gets the next channel number.
        tabNames = new ArrayList<>(Arrays.asList(getString(R.string.ReplyMe), getString(R.string.MyComment)));
        FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);
        // The sliding bar under the selected tab uses the theme red and a thickness of 2.
        indicator.setScrollBar(new ColorBar(getApplicationContext(), res.getColor(R.color.NewRedTheme), 2));
        float unSelectSize = 16;
        // Selected and unselected text share one size of 16, so switching tabs changes only the
        // text colour.
        float selectSize = unSelectSize;
        int selectColor = res.getColor(R.color.NewRedTheme);
        int unSelectColor = res.getColor(R.color.MsgCenterTabUnselect);
        indicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectColor, unSelectColor));
        // A limit of 2 keeps both pages alive, so swiping between the two tabs does not rebuild
        // either fragment.
        viewPager.setOffscreenPageLimit(2);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // The inflater must be set before the adapter is attached, because getViewForTab uses it
        // to build the tab views.
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.MsgCenter));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private class FragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public FragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabNames.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its text is replaced. The tab_top layout must
            // have a TextView as its root, because of the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position 0 gives channel 0 for the first tab, and position 1 gives channel 1 for the
            // second.
            SubMessageCenterFragment subMessageCenterFragment = new SubMessageCenterFragment();
            subMessageCenterFragment.setChannel(position);
            return subMessageCenterFragment;
        }
    }
}
