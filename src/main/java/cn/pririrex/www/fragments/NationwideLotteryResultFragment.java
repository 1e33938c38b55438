/*
 * Nationwide tab of the lottery results screen. It gives the shared results base class this tab's
 * layout and two pairs of arrays: lottery codes and their positions, digit and sports kinds. After
 * the base class handles the result JSON, it requests an advert for the current channel and shows
 * its image in advert_iv. Tapping that image opens the advert link in the in-app browser.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import data.VipcDataClient;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开奖界面 全国 Tab
 */
public class NationwideLotteryResultFragment extends LotteryResultBaseFragment {

    /**
     * Each code array is paired by index with its position array of the same length, for example
     * "ssq" with 1 and "jczq" with 4.
     */
    public static final String[] DIGIT = {"ssq", "dlt", "fc3d", "pl3", "pl5", "qxc", "qlc"};
    public static final String[] SPORTTERY = {"jczq", "sfc", "jclq", "dc", "dcsfgg", "scjqc", "lcbqc"};

    public static final int[] DIGIT_POS = {1, 2, 3, 11, 12, 9, 10};
    public static final int[] SPORTTERY_POS = {4, 5, 6, 7, 8, 13, 14};

    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab;
    }

    @Override
    protected int[] getDigitPosArray() {
        return DIGIT_POS;
    }

    @Override
    protected String[] getDigitArray() {
        return DIGIT;
    }

    @Override
    protected int[] getSportPosArray() {
        return SPORTTERY_POS;
    }

    @Override
    protected String[] getSportArray() {
        return SPORTTERY;
    }

    @Override
    public void handleData(final JSONObject object) {
        // The base class handles the results first; the advert request follows on every handleData
        // call.
        super.handleData(object);

        final ImageView imageView = (ImageView) findViewById(R.id.advert_iv);
        // The advert is requested on the io scheduler and delivered on the main thread; completion
        // and errors are ignored, so a failed request leaves the image view as it was.
        VipcDataClient.getSetting().getAdvert(Common.getChannelID(MyApplication.context), "kaijiangshouye")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final AdvertInfo advertInfo) {
                        // The click listener is set only once an advert arrives, so the image does
                        // nothing when tapped before then.
                        Common.imageLoader(imageView, advertInfo.getContent().getImage());
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link is passed as the "webview_params" extra that
                                // BrowserWebviewActivity reads.
                                startActivity(new Intent(MyApplication.context, BrowserWebviewActivity.class).putExtra("webview_params", advertInfo.getContent().getLink()));
                            }
                        });
                    }
                });
    }
}
