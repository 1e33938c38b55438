/*
 * Shows an introduction text and a swipeable set of images, built from a string passed in the
 * starting Intent, on a screen closed by its own button. init reads the extras and views, then
 * either shows a network-error text alone or creates the image list and adapter and calls exec.
 * exec picks the text field by channel, prefixes each image path with the image server address,
 * and attaches the pager and its circle indicator only when at least one image exists.
 * SynopsisRecycleAdapter inflates one image page per URL and loads it with Glide.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.JSONUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SynopsisDialogActivity extends Activity {

    private TextView mIntro;
    private CirclePageIndicator mIndicator;
    private ViewPager recyclerView;
    private SynopsisRecycleAdapter mAdapter;
    private List<String> imageList;
    private String objString;
    private int mChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_introduction);
        init();
        closeButton();
    }

    /**
     * Both extras are read without checks: INTROOBJECT as the text or JSON string, and MCHANNEL as
     * an int, which Bundle.getInt returns as 0 when absent.
     */
    public void init() {
        objString = getIntent().getExtras().getString("INTROOBJECT");
        mChannel = getIntent().getExtras().getInt("MCHANNEL");
        mIntro = (TextView) findViewById(R.id.tvIntro);
        recyclerView = (ViewPager) findViewById(R.id.spgRecyclerView);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // Pages within ten positions of the current one are kept rather than destroyed and
        // re-inflated.
        recyclerView.setOffscreenPageLimit(10);

        // When the passed string equals the network-error text, it is shown as is and the method
        // returns before imageList and mAdapter exist, so exec must not run in this case.
        if (objString.equals(getResources().getString(R.string.UpdateNetworkError))) {
            mIntro.setText(objString);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        imageList = new ArrayList<String>();
        mAdapter = new SynopsisRecycleAdapter(this);
        exec();
    }

    public void exec() {
        // Channel 1 shows the "details" field and channel 0 the "introduction" field, both
        // rendered as HTML with the no-data text as fallback; any other channel leaves the text
        // view as laid out.
        if (mChannel == 1) {
            mIntro.setText(Html.fromHtml(JSONUtils.getString(objString, "details", mIntro.getContext().getString(R.string.Nodata))));
        } else if (mChannel == 0) {
            mIntro.setText(Html.fromHtml(JSONUtils.getString(objString, "introduction", mIntro.getContext().getString(R.string.Nodata))));
        }
        String[] imageArray = JSONUtils.getStringArray(objString, "images", null);
        // The adapter receives the list only here; because the pager is attached only when the
        // list is non-empty, getCount is never reached with a null list.
        if (imageArray != null) {
            for (int i = 0; i < imageArray.length; i++) {
                String url = APIParams.IMAGE_SERVER + imageArray[i];
                imageList.add(url);
            }
            mAdapter.setImageList(imageList);
        }
        // With no images the pager stays hidden and neither adapter nor indicator is attached.
        if (imageList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setAdapter(mAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        mIndicator.setViewPager(recyclerView);

    }

    private void closeButton() {
        ImageButton imageButton = (ImageButton) findViewById(R.id.closeDialogActivityButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class SynopsisRecycleAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> imageList;

        public SynopsisRecycleAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Each page is a freshly inflated view added to the container and returned itself, which
         * is why isViewFromObject compares by identity and destroyItem removes the object as a
         * view. Glide is bound to the application context, not this activity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_image_intro, container, false);
            container.addView(view);
            Glide.with(MyApplication.context).load(Common.AnalyseImageURL(imageList.get(position))).into((ImageView) view.findViewById(R.id.image_list_image));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }

}
