/*
 * Shows a splash screen whose image URL is read from preferences, with white shown until the image
 * loads, and closes itself after three seconds. Its onClick handler closes the screen at once when
 * the skip text is the clicked view.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.utils.PreferencesUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;

public class WelcomeActivity extends Activity implements View.OnClickListener {
    /**
     * Preference key holding the image URL; an empty string is passed as the default when it is
     * unset.
     */
    public static final String WELCOME_IMAGE_URL = "welcome_image";
    private ImageView logo;
    private final boolean logoSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        init();
    }

    private void init() {
        AQuery mAq = new AQuery(this);
        Glide.with(getApplicationContext())
                .load(PreferencesUtils.getString(getApplicationContext(), WELCOME_IMAGE_URL, ""))
                .asBitmap()
                .placeholder(new ColorDrawable(getResources().getColor(R.color.White)))
                .into(mAq.id(R.id.ivWelcomeImage).getImageView());

        logo = (ImageView) findViewById(R.id.ivBottomLogo);
        // 3秒后关闭欢迎页
        logo.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the skip text closes the screen before the timer fires.
            case R.id.passText:
                finish();
                break;
        }
    }
}
