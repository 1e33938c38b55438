/*
 * Drives a fixed seven-row subscription picker: a title row, two rows holding the four picked
 * items of the first group, a second title row, then three rows holding the six picked items of
 * the second group, with two checkboxes per item row. The constructor calls randData, which
 * shuffles both groups and takes the leading items. onBindViewHolder maps each position to a title
 * or a pair of those items. Ticking a checkbox goes through onCheckedChanged into subscriptArray,
 * which callers read through getSubscriptArray. Every bound checkbox is kept so randData can clear
 * them on a later reshuffle.
 */
package cn.pririrex.www.adapters;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.LayoutSubscriptItemBinding;
import com.app.vipc.databinding.LayoutSubscriptTitleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SubscriptRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {
    public static final int TYPE_TITLE = 100, TYPE_ITEM = 101;
    /**
     * Maps item id to item name for every item whose checkbox is currently ticked.
     */
    private ArrayMap<String, String> subscriptArray = new ArrayMap<>();
    private SubscribeArticlesInfo info;
    /**
     * Both are subList views over the shuffled lists inside info, not separate copies, so they
     * follow any later change to those lists.
     */
    private List<SubscribeArticlesInfo.RecommendSubItem> digit, sport;
    /**
     * Two checkboxes are added on each item-row bind, so a recycled row that is bound again adds
     * the same views again.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    public SubscriptRecyclerViewAdapter(SubscribeArticlesInfo info) {
        this.info = info;
        randData();
    }

    /**
     * The shuffle works in place, so info's own lists are reordered too. The first group needs at
     * least four entries and the second at least six, or subList throws IndexOutOfBoundsException.
     */
    public void randData() {
        Collections.shuffle(info.getList().get(0).getList());
        Collections.shuffle(info.getList().get(1).getList());
        digit = info.getList().get(0).getList().subList(0, 4);
        sport = info.getList().get(1).getList().subList(0, 6);

        Observable.from(checkBoxes).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                CheckBox checkBox = (CheckBox) o;
                // The listener is removed before unchecking so that setChecked(false) does not
                // reach onCheckedChanged. As a result, subscriptArray and the items' selected
                // flags keep their old values.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(false);
            }
        });
    }

    public ArrayMap<String, String> getSubscriptArray() {
        return subscriptArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, but getItemViewType only
        // returns those.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_TITLE: {
                LayoutSubscriptTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_subscript_title, parent, false);
                holder = new TitleViewHolder(binding);
                break;
            }

            case TYPE_ITEM: {
                LayoutSubscriptItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_subscript_item, parent, false);
                holder = new SubscriptItemViewHolder(binding);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = null;
        List<SubscribeArticlesInfo.RecommendSubItem> items = null;

        // Rows pair items by index. For example, position 5 takes sport.subList(2, 4), which gives
        // sport items 2 and 3. Positions 0 and 3 carry only a title, and items stays null for
        // them.
        switch (position) {
            case 6: {
                items = sport.subList(4, 6);
                break;
            }

            case 5: {
                items = sport.subList(2, 4);
                break;
            }

            case 4: {
                items = sport.subList(0, 2);
                break;
            }

            case 3: {
                title = info.getList().get(1).getTitle();
                break;
            }

            case 2: {
                items = digit.subList(2, 4);
                break;
            }

            case 1: {
                items = digit.subList(0, 2);
                break;
            }

            case 0: {
                title = info.getList().get(0).getTitle();
                break;
            }
        }

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.getBinding().setTitle(title);
        }

        if (holder instanceof SubscriptItemViewHolder) {
            SubscriptItemViewHolder itemViewHolder = (SubscriptItemViewHolder) holder;
            itemViewHolder.getBinding().setInfo1(items.get(0));
            itemViewHolder.getBinding().setInfo2(items.get(1));

            final AQuery aQuery = new AQuery(itemViewHolder.itemView);
            final CheckBox check1 = aQuery.id(R.id.left_check).id(R.id.checkBox).getCheckBox();
            final CheckBox check2 = (CheckBox) aQuery.id(R.id.right_check).getView().findViewById(R.id.checkBox);

            // Until the posted runnable runs on the UI thread, both boxes are disabled and have no
            // listener. Any checked-state change made during this bind therefore does not reach
            // onCheckedChanged.
            check1.setEnabled(false);
            check2.setEnabled(false);

            check1.post(new Runnable() {
                @Override
                public void run() {
                    check1.setEnabled(true);
                    check2.setEnabled(true);
                    check1.setOnCheckedChangeListener(SubscriptRecyclerViewAdapter.this);
                    check2.setOnCheckedChangeListener(SubscriptRecyclerViewAdapter.this);
                }
            });

            checkBoxes.add(check1);
            checkBoxes.add(check2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the switch in onBindViewHolder, which only fills a title at positions 0
        // and 3.
        return position != 0 && position != 3 ? TYPE_ITEM : TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        // Two title rows plus five item rows: two from digit and three from sport.
        return 7;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item comes from the checkbox's tag. Ticking the same item again just rewrites the
        // same key, and unticking removes it.
        SubscribeArticlesInfo.RecommendSubItem item = (SubscribeArticlesInfo.RecommendSubItem) buttonView.getTag();
        item.setSelected(isChecked);

        if (isChecked) {
            subscriptArray.put(item.get_id(), item.getName());
        } else {
            subscriptArray.remove(item.get_id());
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private LayoutSubscriptTitleBinding binding;

        public TitleViewHolder(LayoutSubscriptTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSubscriptTitleBinding getBinding() {
            return binding;
        }
    }

    public static class SubscriptItemViewHolder extends RecyclerView.ViewHolder {
        private LayoutSubscriptItemBinding binding;

        public SubscriptItemViewHolder(LayoutSubscriptItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSubscriptItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Binding adapter for the subscriptText attribute. It builds "name\ndesc" and makes everything
     * from the newline to the end 13dp and textGrey. For example, name "AB" and desc "cd" give
     * "AB\ncd", with the spans over [2, 5). A null item leaves the text unchanged.
     */
    @BindingAdapter({"bind:subscriptText"})
    public static void setSubscriptText(CheckBox checkBox, SubscribeArticlesInfo.RecommendSubItem item) {
        if (item != null) {
            SpannableString spannableString = new SpannableString(item.getName() + "\n" + item.getDesc());
            spannableString.setSpan(new AbsoluteSizeSpan(Common.dip2px(MyApplication.context, 13)), item.getName().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textGrey)), item.getName().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            checkBox.setText(spannableString);
        }
    }
}
