package cai88.entrance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

/**
 * 走势图彩种列表: 图标、名称和简介
 */
public class TrendCollectionAdapter extends BaseAdapter {
    private final List<NavigationInfo> mList;

    public TrendCollectionAdapter(List<NavigationInfo> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NavigationInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_collection, parent, false);
        }
        AQuery aq = new AQuery(convertView);
        NavigationInfo info = getItem(position);
        aq.id(R.id.tvTrendName).text(info.getName());
        aq.id(R.id.tvTrendIntro).text(info.getIntroduction());
        if (info.getFavicon() != null) {
            Common.imageLoader(aq.id(R.id.ivTrendIcon).getImageView(), info.getFavicon());
        } else {
            aq.id(R.id.ivTrendIcon).getImageView().setImageDrawable(null);
        }
        return convertView;
    }
}
