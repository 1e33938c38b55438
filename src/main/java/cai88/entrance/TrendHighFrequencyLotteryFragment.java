/*
 * Loads the high.json list from assets and opens a chart activity chosen by index range,
 * forwarding the tapped entry's bundle.
 */
package cai88.entrance;

import android.content.Intent;
import android.os.Bundle;

import cai88.klsf.TrendChartsKlsfActivity;
import cai88.kuai3.TrendChartsKuai3Activity;
import cai88.shishicai.TrendChartsShiShiCaiActivity;
import cai88.xuan5.TrendCharts11xuan5Activity;

import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.Common;

import java.util.List;

public class TrendHighFrequencyLotteryFragment extends TrendCollectionFragment {
    public TrendHighFrequencyLotteryFragment() {
        super();
    }

    @Override
    protected String getDataString() {
        return Common.getAssetsJson(getApplicationContext(), "high.json");
    }

    @Override
    protected void onTrendItemClick(int position, List<NavigationInfo> list, Bundle bundle) {
        // Indices below 4 open the 11xuan5 charts, 4 opens ShiShiCai, 5 and 6 open Klsf, and every
        // index from 7 up opens Kuai3. Entry order in high.json must match these ranges.
        if (position < 4) {
            startActivity(new Intent(getActivity(), TrendCharts11xuan5Activity.class).putExtras(bundle));
        } else if (position == 4) {
            startActivity(new Intent(getActivity(), TrendChartsShiShiCaiActivity.class).putExtras(bundle));
        } else if (position > 4 && position < 7) {
            startActivity(new Intent(getActivity(), TrendChartsKlsfActivity.class).putExtras(bundle));
        } else {
            startActivity(new Intent(getActivity(), TrendChartsKuai3Activity.class).putExtras(bundle));
        }
    }
}
