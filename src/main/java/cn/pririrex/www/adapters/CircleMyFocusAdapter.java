/*
 * Lists the users the current user follows and toggles the follow state from each row's button.
 * The base class handles the common binding; this class sets the row's info and replaces the
 * button listener. A tap sends a focus request when info.isUnfoucus() is true and an unFocus
 * request otherwise. On an "ok" status the item's flag flips and the whole list refreshes. An
 * error only prints a stack trace, leaving the flag as it was.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.entities.RequestInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMyAttentionBinding;

import data.VipcDataClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的关注 adapter
 */
public class CircleMyFocusAdapter extends CircleFansFocusBaseAdapter {
    public CircleMyFocusAdapter(List<FocusFansInfo.UserInfo> data) {
        super(data);
    }

    @Override
    public int getResId() {
        return R.layout.item_my_attention;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast relies on the base class creating a FansFocusViewHolder whose binding is an
        // ItemMyAttentionBinding; any other pairing throws ClassCastException.
        ItemMyAttentionBinding binding = (ItemMyAttentionBinding) ((FansFocusViewHolder) holder).getBinding();
        FocusFansInfo.UserInfo info = mData.get(position);
        binding.setInfo(info);
        // The listener is replaced on every bind and captures this position's info, so a recycled
        // row always acts on its current item.
        binding.getRoot().findViewById(R.id.my_attention_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means the user is not yet followed, so the tap follows them. The local flag
                // changes only after the server answers "ok".
                if (info.isUnfoucus()) {
                    // subscribeOn runs the request on the io scheduler and observeOn delivers
                    // onNext on the main thread, where the adapter may be changed.
                    VipcDataClient.getCircleData().focus(info.getUid()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<RequestInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(RequestInfo circleRequestInfo) {
                            // Any status other than "ok" is ignored; a null status throws
                            // NullPointerException in this String switch.
                            switch (circleRequestInfo.getStatus()) {
                                case "ok":
                                    info.setUnfoucus(false);
                                    // Refreshes every row rather than just this one, so the button
                                    // redraws from the changed flag.
                                    notifyDataSetChanged();
                                    break;
                            }
                        }
                    });
                } else {
                    VipcDataClient.getCircleData().unFocus(info.getUid()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<RequestInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(RequestInfo circleRequestInfo) {
                            // The mirror of the focus case: "ok" marks the user as no longer
                            // followed.
                            switch (circleRequestInfo.getStatus()) {
                                case "ok":
                                    info.setUnfoucus(true);
                                    notifyDataSetChanged();
                                    break;
                            }
                        }
                    });

                }
            }
        });
    }
}
