package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

/**
 * 关于：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("关于");
        ((TextView) findViewById(R.id.aboutVersion)).setText("版本 " + Common.getVersionName(this));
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
