/*
 * Shows a list of subscription items, each bound through data binding with a checkbox that toggles
 * that item's selected flag. A toggle updates the item and posts a SubscriptChangeEvent right
 * away, then sends putSubscriptions. An error or a non-"ok" status rolls the flag back, posts the
 * event again and resets the checkbox if the row still holds the same item. addData and
 * addDataFilterType merge incoming items into the shared list, matching them by equals. The
 * adapter is the one checked-change listener for every row and finds the row's item through the
 * checkbox tag set on each bind.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.pririrex.www.entities.RequestInfo;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.event.SubscriptChangeEvent;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.app.vipc.databinding.LayoutMySubscriptItemBinding;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class MySubscriptRecyclerViewAdapter extends RecyclerView.Adapter<MySubscriptRecyclerViewAdapter.MySubscriptItemViewHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * The list inside this object is read and changed in place, so the caller who passed it sees
     * every merge and toggle.
     */
    private SubscribeArticlesInfo.RecommendSubTitle mValues;

    public MySubscriptRecyclerViewAdapter(SubscribeArticlesInfo.RecommendSubTitle mValue) {
        this.mValues = mValue;
    }

    @Override
    public MySubscriptItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutMySubscriptItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_my_subscript_item, parent, false);
        // The listener is attached once per created view. The item it acts on comes from the tag
        // set in onBindViewHolder, so a recycled row always acts on its newest item.
        CheckBox checkBox = ((CheckBox) binding.getRoot().findViewById(R.id.checkBox));
        checkBox.setOnCheckedChangeListener(this);
        return new MySubscriptItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MySubscriptItemViewHolder holder, int position) {
        holder.getBinding().setInfo(mValues.getList().get(position));
        // The tag links the checkbox to onCheckedChanged. It also lets rollback tell whether the
        // row was rebound to another item before the request finished.
        holder.getBinding().getRoot().findViewById(R.id.checkBox).setTag(mValues.getList().get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.getList().size();
    }

    /**
     * Adds items the list lacks. For an item it already holds, only the selected flag is copied
     * onto the existing instance. Example: list [A] merged with [A', B], where A' equals A, gives
     * [A, B], with A taking A''s flag. Observable.from with no scheduler runs this loop
     * synchronously.
     */
    public void addData(List<SubscribeArticlesInfo.RecommendSubItem> list) {
        Observable.from(list).subscribe(new Action1<SubscribeArticlesInfo.RecommendSubItem>() {
            @Override
            public void call(SubscribeArticlesInfo.RecommendSubItem item) {
                if (!mValues.getList().contains(item)) {
                    mValues.getList().add(item);
                } else {
                    int index = mValues.getList().indexOf(item);
                    mValues.getList().get(index).setSelected(item.getSelected());
                }
            }
        });

    }

    /**
     * Unlike addData, this never adds items; it only copies flags onto matching ones. It returns
     * the adapter's own live list, not a new one.
     */
    public List<SubscribeArticlesInfo.RecommendSubItem> addDataFilterType(List<SubscribeArticlesInfo.RecommendSubItem> list) {
        Observable.from(list).subscribe(new Action1<SubscribeArticlesInfo.RecommendSubItem>() {
            @Override
            public void call(SubscribeArticlesInfo.RecommendSubItem item) {
                if (mValues.getList().contains(item)) {
                    int index = mValues.getList().indexOf(item);
                    mValues.getList().get(index).setSelected(item.getSelected());
                }
            }
        });
        return mValues.getList();
    }

    /**
     * 我的订阅item
     */
    public static class MySubscriptItemViewHolder extends RecyclerView.ViewHolder {
        private LayoutMySubscriptItemBinding binding;

        public MySubscriptItemViewHolder(LayoutMySubscriptItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutMySubscriptItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final SubscribeArticlesInfo.RecommendSubItem item = (SubscribeArticlesInfo.RecommendSubItem) buttonView.getTag();

        // The tag is null until the row is first bound; with no item, no request is sent.
        if (null != item) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("subscribeId", item.get_id());
            jsonObject.addProperty("selected", isChecked);

            // Local flag and event change before the server answers; a failed request rolls back
            // the flag, the event and, if the row still shows this item, the checkbox.
            item.setSelected(isChecked);
            EventBus.getDefault().post(new SubscriptChangeEvent(item));

            VipcDataClient.getMainData().putSubscriptions(jsonObject).subscribe(new Subscriber<RequestInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    rollback(buttonView, item, isChecked);
                    CircleCommonMethod.toastError(e);
                }

                @Override
                public void onNext(RequestInfo requestInfo) {
                    // Any status other than "ok" counts as a failure, including a null status,
                    // because equals is called on the literal.
                    if (!"ok".equals(requestInfo.getStatus())) {
                        rollback(buttonView, item, isChecked);
                    }
                }
            });

        }
    }

    /**
     * Restoring !isChecked returns the flag to its value before the toggle. The event is posted
     * again so listeners see the restored state.
     */
    private void rollback(CompoundButton buttonView, SubscribeArticlesInfo.RecommendSubItem item, boolean isChecked) {
        item.setSelected(!isChecked);
        EventBus.getDefault().post(new SubscriptChangeEvent(item));
        // This is an identity check. If the row now shows another item, its checkbox is left alone
        // because it reflects that item.
        if (buttonView.getTag() == item) {
            handleError(buttonView);
        }
    }

    /**
     * Listener is detached while resetting so setChecked does not re-enter onCheckedChanged
     * and send another request; it is reattached afterwards.
     */
    private void handleError(CompoundButton buttonView) {
        buttonView.setOnCheckedChangeListener(null);
        // Reads the flag from the tagged item, which rollback has just restored.
        buttonView.setChecked(((SubscribeArticlesInfo.RecommendSubItem) buttonView.getTag()).getSelected());
        buttonView.setOnCheckedChangeListener(this);
    }
}
