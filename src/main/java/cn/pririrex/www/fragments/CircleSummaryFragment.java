/*
 * Shows a grid of lottery-category tiles and opens the matching summary screen when a tile is
 * tapped. Icons and labels are gathered in two parallel lists, zipped by index into maps keyed
 * "Image" and "Text", and bound to the grid by a SimpleAdapter. The click handler routes purely on
 * the tile's position, so the order in which the lists are filled must match the switch cases.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.pririrex.www.activities.CircleLotteryCollectionsActivity;
import cn.pririrex.www.activities.CircleMatchSummaryActivity;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleSummaryFragment extends BaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.layout_windows_summary);

        GridView gridView = (GridView) findViewById(R.id.gridView);
        List<Integer> imageArray = new ArrayList<>();
        List<String> textArray = new ArrayList<>();

        List<HashMap<String, String>> list = new ArrayList<>();
        imageArray.add(R.drawable.circle_spf);
        textArray.add("胜平负");

        imageArray.add(R.drawable.circle_rqspf);
        textArray.add("让球");

        imageArray.add(R.drawable.ssq);
        textArray.add("双色球");

        imageArray.add(R.drawable.dlt);
        textArray.add("大乐透");

        imageArray.add(R.drawable.fc3d);
        textArray.add("福彩3D");

        imageArray.add(R.drawable.pl3);
        textArray.add("排列3");

        textArray.add(getString(R.string.basketball));
        // Runs imageArray.size() times and pairs the entries by index, so a tile exists only where
        // both lists hold an entry at that position.
        for (int i = 0; i < imageArray.size(); i++) {
            HashMap map = new HashMap<>();
            map.put("Image", imageArray.get(i));
            map.put("Text", textArray.get(i));
            list.add(map);
        }
        // The from and to arrays map "Image" to iv_item and "Text" to tv_item by their order;
        // SimpleAdapter sets an Integer value on an ImageView as a drawable resource id.
        gridView.setAdapter(new SimpleAdapter(getActivity(),
                list, R.layout.circle_summary_popup_gird_item,
                new String[]{"Image", "Text"},
                new int[]{R.id.iv_item, R.id.tv_item}));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 open the same match summary screen, with 1 adding type 1;
                // positions 2 to 5 open the lottery collection screen with a short lottery code;
                // any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), CircleMatchSummaryActivity.class));
                        break;
                    case 1:

                        Intent toCircleMyPlan = new Intent(getActivity(), CircleMatchSummaryActivity.class);
                        toCircleMyPlan.putExtra("type", 1);
                        startActivity(toCircleMyPlan);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "ssq"));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "dlt"));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "fc3d"));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "pl3"));
                        break;
                }
            }
        });


    }
}
