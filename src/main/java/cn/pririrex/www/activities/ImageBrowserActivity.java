/*
 * Displays the image URLs from the imageUrls extra in a ViewPager, one full-page ImageView per URL
 * loaded with Glide. It opens at the clamped index extra and shows a 1-based "position/total"
 * counter, which updates on each page change. Tapping any image finishes the activity.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 全屏查看帖子的图片：左右滑动切换，点击图片返回
 */
public class ImageBrowserActivity extends BaseActivity {

    private ArrayList<String> mImageUrls;
    private TextView mIndexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mImageUrls = getIntent().getStringArrayListExtra("imageUrls");
        // A missing extra becomes an empty list. The pager then has zero pages and the counter
        // text is empty.
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
        }
        mIndexText = (TextView) findViewById(R.id.imageIndex);
        ViewPager viewPager = (ViewPager) findViewById(R.id.imageViewPager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start index into [0, size-1]. With 3 URLs, 7 becomes 2 and -1 becomes 0. With
        // no URLs, min gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), mImageUrls.size() - 1));
        viewPager.setCurrentItem(index);
        // The counter is set directly because onPageSelected does not fire when the starting item
        // is already 0.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Position is 0-based, so the first of three images shows "1/3".
        mIndexText.setText(mImageUrls.isEmpty() ? "" : (position + 1) + "/" + mImageUrls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so a reference comparison identifies it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page closes the whole browser on tap.
            imageView.setOnClickListener(v -> finish());
            // Each URL goes through Common.AnalyseImageURL before Glide loads it.
            Glide.with(ImageBrowserActivity.this).load(Common.AnalyseImageURL(mImageUrls.get(position))).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
