/*
 * Shows two NavigationLotteryFragment instances, one listing games and one listing websites,
 * switched by a RadioGroup through FragmentTabAdapter. Each fragment learns which list to show
 * from its page_index argument, which equals its position in the list.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.RadioGroup;

import cn.pririrex.www.adapters.FragmentTabAdapter;
import cn.pririrex.www.fragments.NavigationLotteryFragment;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现: 彩种大全和网站大全两个tab; extra "game" 为 false 时先显示网站
 */
public class DiscoveryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("发现");

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            NavigationLotteryFragment fragment = new NavigationLotteryFragment();
            Bundle bundle = new Bundle();
            // 0 彩种, 1 网站
            bundle.putInt("page_index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        RadioGroup rgs = (RadioGroup) findViewById(R.id.discoveryTabs);
        // The adapter is only constructed, not stored, so this activity never refers to it again.
        // It works with the fragment list, the discoveryContent container and the tab group.
        new FragmentTabAdapter(getSupportFragmentManager(), fragments, R.id.discoveryContent, rgs);
        // The "game" extra defaults to true, so a missing extra keeps the first tab. Only an
        // explicit false checks the sites tab.
        if (!getIntent().getBooleanExtra("game", true)) {
            rgs.check(R.id.discoverySites);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
