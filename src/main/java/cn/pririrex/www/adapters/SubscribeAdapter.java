/*
 * Grid adapter that inflates item_subscribe for each cell, reusing convertView when one is given.
 * Each cell shows the entry's site name and a favicon loaded through Common.imageLoader.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

/**
 * 我的导航: 每格一个彩种或网站(图标和名称)
 */
public class SubscribeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CardsInfo> mList;

    public SubscribeAdapter(Context context, List<CardsInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; no null check is made.
        return mList.size();
    }

    @Override
    public CardsInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe, parent, false);
        }
        AQuery aq = new AQuery(convertView);
        CardsInfo info = getItem(position);
        aq.id(R.id.tvSubscribeName).text(info.getSiteName());
        // The icon is requested again on every bind, so a recycled cell is given this entry's
        // icon.
        Common.imageLoader(aq.id(R.id.ivSubscribeIcon).getImageView(), info.getItemFavicon());
        return convertView;
    }
}
