/*
 * Base for the two trend lists. getData parses the subclass's JSON string with Gson into
 * NavigationInfo entries and hands them to setData. setData binds them to mListView and routes
 * each tap to the subclass's onTrendItemClick, along with a bundle holding the entry's gamecode
 * and playcode.
 */
package cai88.entrance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.fragments.NavigationLotteryFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public abstract class TrendCollectionFragment extends NavigationLotteryFragment {

    public TrendCollectionFragment() {
    }

    protected abstract String getDataString();

    protected abstract void onTrendItemClick(int position, List<NavigationInfo> list, Bundle bundle);


    @Override
    public void getData() {
        refreshing(false);
        String naviListStr = getDataString();

        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic List<NavigationInfo> type, so Gson builds
        // NavigationInfo objects rather than maps.
        List<NavigationInfo> naviInfos = gson.fromJson(naviListStr,
                new TypeToken<List<NavigationInfo>>() {
                }.getType());
        setData(naviInfos);
    }


    @Override
    public void setData(final List<NavigationInfo> list) {
        TrendCollectionAdapter adapter = new TrendCollectionAdapter(list);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // ListView positions are one ahead of list indices here, so position 1 reads entry
                // 0. The same shifted index is passed on to onTrendItemClick.
                NavigationInfo info = list
                        .get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putString("gamecode", info.get_id());
                bundle.putString("playcode", info.getPlayCode());
                onTrendItemClick(position - 1, list, bundle);
            }
        });
    }


}
