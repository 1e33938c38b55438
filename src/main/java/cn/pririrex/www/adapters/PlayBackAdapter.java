/*
 * Lists playback entries from a PlayBackInfo, one row per list element, each showing that
 * element's title. Tapping a row posts a DigitLotteryPlayBackEvent carrying that entry's signal
 * through EventBus. Every position reports view type 1, so each row is built as an item holder
 * with the item binding set. Layouts are inflated from the application context rather than the
 * parent's.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.PlayBackInfo;
import cn.pririrex.www.event.DigitLotteryPlayBackEvent;
import cn.pririrex.www.holders.RecyclerViewHolder;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.LayoutPalyBackItemBinding;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class PlayBackAdapter extends RecyclerView.Adapter<RecyclerViewHolder<LayoutPalyBackItemBinding,LayoutPalyBackItemBinding>>{
    private PlayBackInfo playBackInfo;

    public  PlayBackAdapter(PlayBackInfo playBackInfo){
        this.playBackInfo = playBackInfo;
    }

    @Override
    public RecyclerViewHolder<LayoutPalyBackItemBinding, LayoutPalyBackItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null for any view type other than 1 and 2.
        RecyclerViewHolder recyclerViewHolder = null;
        switch (viewType) {
            case 1:
                LayoutPalyBackItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.context), R.layout.layout_paly_back_item, parent, false);
                // The holder gets the item binding and a null header binding. onBindViewHolder
                // reads only the field that matches the type.
                recyclerViewHolder = new RecyclerViewHolder<>(MyApplication.context, binding, null);
                break;
            case 2:
                LayoutPalyBackItemBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.context), R.layout.layout_paly_back_item, parent, false);
                recyclerViewHolder = new RecyclerViewHolder<>(MyApplication.context, null, headerBinding);
                break;
        }
        return recyclerViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<LayoutPalyBackItemBinding, LayoutPalyBackItemBinding> holder, final int position) {
        // Switching on getItemViewType again keeps the binding field used here matched with the
        // holder built for the same type.
        switch (getItemViewType(position)) {
            case 1:
                holder.itemDataBinding.tvTitle.setText(playBackInfo.getList().get(position).getTitle());
                // The click reads the list at the position captured in this bind, looked up when
                // the click happens.
                Common.setRxClicks(holder.itemDataBinding.getRoot(), new Action1() {
                    @Override
                    public void call(Object o) {
                        EventBus.getDefault().post(new DigitLotteryPlayBackEvent(playBackInfo.getList().get(position).getSignal()));
                    }
                });
                break;
            case 2:
                holder.headerDataBinding.tvTitle.setText("开奖直播回顾");
                holder.headerDataBinding.tvPlayBackTag.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null info or a null list gives zero rows.
        return playBackInfo != null && playBackInfo.getList() != null ? playBackInfo.getList().size() : 0;
    }
}
