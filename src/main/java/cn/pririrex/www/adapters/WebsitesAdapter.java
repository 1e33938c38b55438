/*
 * Fills a list or grid row for each NavigationInfo. The type given at construction picks the
 * layout: 1 uses item_websites, any other value uses item_games. The row's data binding is stored
 * in the view's tag so recycled views skip inflation. Tapping a row opens DetailMainActivity with
 * the entry's id and the adapter type. In website rows, a separate button opens the entry's
 * platform mb string in BrowserWebviewActivity.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.ItemWebsitesBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class WebsitesAdapter extends BaseAdapter {
    private List<NavigationInfo> mList;
    private int type;

    public WebsitesAdapter(int type, List<NavigationInfo> list) {
        this.mList = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A recycled view already holds its binding in the tag. Because type is fixed for each
        // adapter instance, the cast below matches the layout that was inflated.
        if (convertView == null) {
            ViewDataBinding viewDataBinding = null;
            if (type == 1) {
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_websites, parent, false);
            } else {
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_games, parent, false);
            }
            convertView = viewDataBinding.getRoot();
            convertView.setTag(viewDataBinding);
        }
        NavigationInfo info = mList.get(position);
        // The favicon value goes through Common.AnalyseImageURL before Glide loads it, and the
        // placeholder shows until the load finishes.
        String url = Common.AnalyseImageURL(info.getFavicon());
        if (type == 1) {
            ItemWebsitesBinding itemWebsitesBinding = (ItemWebsitesBinding) convertView.getTag();
            itemWebsitesBinding.setData(info);
            itemWebsitesBinding.setPosition(position);
            Glide.with(parent.getContext()).load(url).placeholder(R.drawable.icon_place_holder).into(itemWebsitesBinding.Icon);
            // The listener is replaced on every bind, so it always refers to the position
            // currently shown in the recycled view.
            itemWebsitesBinding.tvEnterWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_params", mList.get(position).getPlatform().getMb());
                    // An empty mb string shows the networkError toast instead of starting the
                    // browser activity.
                    if (mList.get(position).getPlatform().getMb().length() == 0) {
                        ToastUtils.show(parent.getContext(), parent.getContext().getString(R.string.networkError));
                    } else {
                        parent.getContext().startActivity(new Intent(parent.getContext(), BrowserWebviewActivity.class).putExtras(bundle));
                    }
                }
            });
            // Applies the new data right away, not on the next frame, so a recycled row does not
            // briefly show the previous entry.
            itemWebsitesBinding.executePendingBindings();
            convertView =itemWebsitesBinding.getRoot();
        } else if (type == 0) {
            ItemGamesBinding itemGamesBinding = (ItemGamesBinding) convertView.getTag();
            itemGamesBinding.setData(info);
            Glide.with(parent.getContext()).load(url).placeholder(R.drawable.icon_place_holder).into(itemGamesBinding.Icon);
            itemGamesBinding.executePendingBindings();
            convertView = itemGamesBinding.getRoot();
        }
        // The whole row opens the detail screen, and page_index passes on the adapter's type.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailMainActivity.class);
                intent.putExtra("channel_id", mList.get(position).get_id());
                intent.putExtra("page_index", type);
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }
}
