/*
 * Lets the user pick which leagues to show. It reads a league-to-checked map from the intent and
 * lists the leagues, sorted, in a multi-choice ListView with their saved checks. It also offers
 * select all, invert and confirm. Confirm builds a new map from the list's check state, posts it
 * on the default EventBus as a MatchLiveFilter and closes the screen.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.pririrex.www.event.MatchLiveFilter;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 赛事筛选: extra "matchList" 是 联赛 → 是否选中, 确定后以 MatchLiveFilter 事件发回列表
 */
public class MatchFilterActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    /**
     * Sorted league names. A list position indexes into this list, and until confirm the
     * ListView's check state is the only record of the choice.
     */
    private List<String> mLeagues = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra counts as soccer.
        boolean isSoccer = getIntent().getBooleanExtra("isSoccer", true);
        getSupportActionBar().setTitle(isSoccer ? "足球赛事筛选" : "篮球赛事筛选");

        HashMap<String, Boolean> map = (HashMap<String, Boolean>) getIntent().getSerializableExtra("matchList");
        // A missing map gives an empty list. Confirm then posts an empty map, because the
        // at-least-one check needs leagues.
        if (map == null) {
            map = new HashMap<>();
        }
        mLeagues.addAll(map.keySet());
        Collections.sort(mLeagues);

        mListView = (ListView) findViewById(R.id.matchFilterList);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mLeagues));
        for (int i = 0; i < mLeagues.size(); i++) {
            // Boolean.TRUE.equals treats a null value as unchecked.
            mListView.setItemChecked(i, Boolean.TRUE.equals(map.get(mLeagues.get(i))));
        }
        findViewById(R.id.filterAll).setOnClickListener(this);
        findViewById(R.id.filterInverse).setOnClickListener(this);
        findViewById(R.id.filterOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filterAll:
                for (int i = 0; i < mLeagues.size(); i++) {
                    mListView.setItemChecked(i, true);
                }
                break;
            case R.id.filterInverse:
                for (int i = 0; i < mLeagues.size(); i++) {
                    // Each row is flipped; for example, checks [true, false, true] become [false,
                    // true, false].
                    mListView.setItemChecked(i, !mListView.isItemChecked(i));
                }
                break;
            case R.id.filterOk:
                HashMap<String, Boolean> map = new HashMap<>();
                boolean any = false;
                for (int i = 0; i < mLeagues.size(); i++) {
                    boolean checked = mListView.isItemChecked(i);
                    map.put(mLeagues.get(i), checked);
                    any |= checked;
                }
                // An all-unchecked choice is refused when leagues exist, so the filter never hides
                // every league.
                if (!any && !mLeagues.isEmpty()) {
                    ToastUtils.show(this, "请至少选择一个赛事");
                    return;
                }
                EventBus.getDefault().post(new MatchLiveFilter(map));
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
