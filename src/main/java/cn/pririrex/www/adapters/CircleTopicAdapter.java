/*
 * Shows each topic string as a checkbox in a GridView and makes the group act as a single choice.
 * Every checkbox from getView reports to this adapter. When one becomes checked, the adapter
 * unchecks every other child that the grid currently holds.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import cn.pririrex.www.application.MyApplication;

import com.app.vipc.R;
import com.app.vipc.databinding.CheckboxTopicBinding;

/**
 * 选择文章话题 checkbox list 适配器
 * 功能：实现单选状态
 */
public class CircleTopicAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    /**
     * The empty default makes getCount return 0 when the constructor receives null.
     */
    private String[] topics = new String[0];
    private GridView gridView;

    public CircleTopicAdapter(String[] topics, GridView gridView) {
        if (topics != null) {
            this.topics = topics;
            this.gridView = gridView;
        }
    }

    @Override
    public int getCount() {
        return topics.length;
    }

    @Override
    public String getItem(int position) {
        // Returns null for a position past the end instead of throwing.
        return position < topics.length ? topics[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckboxTopicBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.context),
                R.layout.checkbox_topic, null, false);
        itemBind.setText(topics[position]);
        // Applies the text now, so the view handed back already shows its topic instead of waiting
        // for the next frame.
        itemBind.executePendingBindings();

        CheckBox checkBox = (CheckBox) itemBind.getRoot();
        checkBox.setOnCheckedChangeListener(this);

        return itemBind.getRoot();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked box starts the sweep. Unchecking a sibling calls this method again
        // with false, which does nothing, so the sweep does not recurse. It covers only the
        // children the grid holds at that moment.
        if (isChecked) {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                CheckBox child = (CheckBox) gridView.getChildAt(i);
                if (child != buttonView) child.setChecked(false);
            }
        }
    }

}
