/*
 * Shows PersonalFragment in a plain container, with an up button that closes the screen. The
 * fragment is added only on a fresh start, because after recreation the fragment manager restores
 * the one already there.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.MenuItem;

import cn.pririrex.www.fragments.PersonalFragment;

import com.app.vipc.R;

/**
 * 单独打开的个人中心（网页或推送的 user 页面），内容同“我的”tab
 */
public class PersonalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new PersonalFragment()).commit();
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
