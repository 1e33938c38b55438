/*
 * Fetches the advert set for this channel under a fixed placement key and, when it has content,
 * wires the advert views through AQuery and passes the result to the caller's AdvertBinding. The
 * request runs on the io scheduler with results on the main thread. Errors are only logged and
 * leave the views untouched.
 */
package cn.pririrex.www.utils;

import android.content.Intent;
import android.view.View;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import data.VipcDataClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonLotteryMethods {
    /**
     * aQuery must wrap a view or activity holding bottomThree and layout_advert. Both get the same
     * click handler, which opens BrowserWebviewActivity with the advert link under
     * "webview_params".
     */
    public static void getResultLobbyAdvertData(final AQuery aQuery, final AdvertBinding advertBinding) {
        VipcDataClient.getSetting().getAdvert(Common.getChannelID(MyApplication.context), "kaijiangxiangqing")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final AdvertInfo advertInfo) {
                        // An advert without content changes nothing, and bind is not called.
                        if (advertInfo.getContent() != null) {
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), BrowserWebviewActivity.class)
                                            .putExtra("webview_params", advertInfo.getContent().getLink()));
                                }
                            };
                            aQuery.id(R.id.bottomThree).text(advertInfo.getContent().getBtnText()).clicked(onClickListener);
                            aQuery.id(R.id.layout_advert).clicked(onClickListener);
                            advertBinding.bind(advertInfo);
                        }
                    }
                });
    }


    /**
     * Callback for extra view setup, called on the main thread only for adverts with content,
     * after the click handlers are set.
     */
    public interface AdvertBinding {
        void bind(AdvertInfo advertInfo);
    }
}
