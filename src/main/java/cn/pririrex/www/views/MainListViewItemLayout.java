/*
 * Row view that inflates view_main_list_item into itself and keeps its header and article
 * sections, showing one of them according to setType. The getters expose both sections so callers
 * can fill them.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.vipc.R;

/**
 * 列表行: 类型 1 显示头部(图标、名称、评分), 类型 2 显示文章(标题、简介、日期、标签)
 */
public class MainListViewItemLayout extends LinearLayout {
    private final LinearLayout mHeaderView;
    private final RelativeLayout mItemView;

    public MainListViewItemLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_main_list_item, this, true);
        mHeaderView = (LinearLayout) findViewById(R.id.llListHeader);
        mItemView = (RelativeLayout) findViewById(R.id.rlListItem);
    }

    public LinearLayout getHeaderView() {
        return mHeaderView;
    }

    public RelativeLayout getItemView() {
        return mItemView;
    }

    public void setType(int type) {
        // Each section is checked on its own, so a type other than 1 or 2 hides both.
        mHeaderView.setVisibility(type == 1 ? VISIBLE : GONE);
        mItemView.setVisibility(type == 2 ? VISIBLE : GONE);
    }
}
