/*
 * Loads the national.json list from assets and maps each tapped index to its own chart screen, so
 * the order of entries in that file decides which screen each row opens.
 */
package cai88.entrance;

import android.content.Intent;
import android.os.Bundle;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.pl5.TrendChartsPaiLieWuActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.QlcTrendActivity;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.Common;

import java.util.List;

public class TrendNationalFragment extends TrendCollectionFragment {


    public TrendNationalFragment() {
        super();
    }

    @Override
    protected String getDataString() {
        return Common.getAssetsJson(getApplicationContext(), "national.json");
    }

    @Override
    protected void onTrendItemClick(int position, List<NavigationInfo> list, Bundle bundle) {
        // Indices 0–4 forward the gamecode/playcode bundle to a native chart activity. Index 5
        // opens a web view on a fixed address passed as webview_params, and 6 opens
        // QlcTrendActivity; neither receives the bundle. Any index outside 0–6 does nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), TrendChartsSsqActivity.class).putExtras(bundle));
                break;
            case 1:
                startActivity(new Intent(getActivity(), TrendChartsDaletouActivity.class).putExtras(bundle));
                break;
            case 2:
                startActivity(new Intent(getActivity(), TrendCharts3DActivity.class).putExtras(bundle));
                break;
            case 3:
                startActivity(new Intent(getActivity(), TrendChartsPaiLieSanActivity.class).putExtras(bundle));
                break;
            case 4:
                startActivity(new Intent(getActivity(), TrendChartsPaiLieWuActivity.class).putExtras(bundle));
                break;
            case 5:
                startActivity(new Intent(getActivity(), BrowserWebviewActivity.class).putExtra("webview_params", "https://lottery.example/qxc/trend?fr=android"));
                break;
            case 6:
                startActivity(new Intent(getActivity(), QlcTrendActivity.class));
                break;
        }


    }

}
