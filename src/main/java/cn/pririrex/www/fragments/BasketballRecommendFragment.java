/*
 * Builds the basketball recommend list for the inherited date: parse turns the JSON into matches
 * and applies the league filter, and jsonToInfo keeps only the not-yet-started states, ordered
 * with state 0 first. Each parse also posts a SetViewPagerCurrentItemEvent on EventBus, asking for
 * page 1 when nothing is left and page 0 otherwise. BasketballMatchAdapter, which
 * BasketballLiveFragment also uses, keeps one list that its binder shares, so setInfo refreshes
 * the rows in place. BasketballMatchBinder reuses the soccer recommend row binder and changes how
 * the state, handicap, minute and link are shown.
 */
package cn.pririrex.www.fragments;

import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.binder.SoccerRecommendMatchBinder;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.event.SetViewPagerCurrentItemEvent;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球单场推荐"未开始": 未开赛(0)在前, 待定(-11)、推迟(-14)在后; 没有比赛时切到"已开赛"
 */
public class BasketballRecommendFragment extends MatchRecommendFragment<BasketballRecommendInfo> {

    @Override
    public String generateFirstPageURL() {
        // date is inherited, not computed here; the URL is the base, the path and that date string
        // joined as they are.
        return APIParams.BET_ODDS_MAIN + APIParams.BASKETBALL_RECOMMEND + date;
    }

    /**
     * Shared with BasketballRecommendStartFragment: parses the JSON array and applies the league
     * filter, and never returns null.
     */
    protected List<BasketballRecommendInfo> parse(String jsonStr) {
        List<BasketballRecommendInfo> infos = null;
        // Blank or null input skips Gson altogether and ends as an empty list.
        if (jsonStr != null && jsonStr.trim().length() > 0) {
            infos = new Gson().fromJson(jsonStr, new TypeToken<List<BasketballRecommendInfo>>() {
            }.getType());
        }
        List<BasketballRecommendInfo> list = new ArrayList<>();
        if (infos != null) {
            for (BasketballRecommendInfo info : infos) {
                String league = info.getLeague() == null ? "" : info.getLeague();
                // Keep the match when there is no filter map or its league maps to TRUE; absent or
                // FALSE leagues are dropped.
                if (filterList == null || Boolean.TRUE.equals(filterList.get(league))) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    @Override
    public List<BasketballRecommendInfo> jsonToInfo(String jsonStr, int page) {
        List<BasketballRecommendInfo> outList = new ArrayList<>();
        List<BasketballRecommendInfo> inList = new ArrayList<>();
        for (BasketballRecommendInfo info : parse(jsonStr)) {
            // Only states 0, -14 and -11 are kept here; every other state is dropped, and
            // BasketballRecommendStartFragment shows those instead.
            switch (info.getMatchState()) {
                case 0:
                    outList.add(info);
                    break;
                case -14:
                case -11:
                    inList.add(info);
                    break;
            }
        }
        // Example: states [-11, 0, -14, 0] come out as [0, 0, -11, -14]; the arrival order inside
        // each group is kept.
        outList.addAll(inList);
        // Posted on every parse, refreshes included: page 1 when no match is pending, otherwise
        // page 0.
        EventBus.getDefault().post(new SetViewPagerCurrentItemEvent(outList.isEmpty() ? 1 : 0));
        // Returns null, not an empty list, when nothing matched; generateAdapter handles null as
        // well.
        return outList.isEmpty() ? null : outList;
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List<BasketballRecommendInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        return new BasketballMatchAdapter(infos);
    }

    @Override
    public String getCacheKey() {
        return "basketball_recommend";
    }

    /**
     * 篮球比赛列表: 只有比赛一种行
     */
    public static class BasketballMatchAdapter extends RecyclerViewBaseAdapter
            implements RecyclerViewLoadingManager.RecyclerViewAdapterInterface<List<BasketballRecommendInfo>> {
        /**
         * A single row type, so every position maps to MATCH.
         */
        enum Type {
            MATCH
        }

        /**
         * Typed to the base info class so the soccer-derived binder can hold this exact list
         * instance.
         */
        private final List<MatchLiveBaseInfo> mList;

        public BasketballMatchAdapter(List<BasketballRecommendInfo> infos) {
            // A copy of the caller's list; setInfo later changes this copy in place.
            mList = new ArrayList<MatchLiveBaseInfo>(infos);
            // The binder receives the same mList reference, so clearing and refilling it in
            // setInfo shows up in the binder without a new binder.
            putBinder(Type.MATCH, new BasketballMatchBinder(this, mList));
        }

        /**
         * 定时刷新: 换成新的比赛列表 (行的 binder 持有同一个 list)
         */
        @Override
        public void setInfo(List<BasketballRecommendInfo> infos) {
            // Clear then addAll keeps the list object that the binder holds; no change
            // notification is sent here, so the caller has to refresh the view.
            mList.clear();
            mList.addAll(infos);
        }

        @Override
        public boolean isBinderSameDataSet() {
            // Returns true because every row reads from the one shared list.
            return true;
        }

        @Override
        public Enum getEnumFromPosition(int position) {
            return Type.MATCH;
        }

        @Override
        public Enum getEnumFromOrdinal(int ordinal) {
            // With a single constant, only ordinal 0 indexes into Type.values().
            return Type.values()[ordinal];
        }

        @Override
        public int getAdapterItemCount() {
            // The row count is exactly the number of matches, with no header or footer rows.
            return mList.size();
        }
    }

    /**
     * 篮球比赛行: 与足球推荐行同一布局, 没有红黄牌; 让分显示在比分下面, 状态与链接按篮球
     */
    static class BasketballMatchBinder extends SoccerRecommendMatchBinder {

        BasketballMatchBinder(UltimateDifferentViewTypeAdapter bindAdapter, List<MatchLiveBaseInfo> data) {
            super(bindAdapter, data);
        }

        @Override
        public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
            // bindMatchBase, inherited, fills the row's common fields and returns the AQuery used
            // for the rest of this method.
            AQuery aQuery = bindMatchBase(holder, position);
            int state = getMatchState(position);
            // State -1 is finished: show the score and the finished label. A positive state is in
            // play: show the score, the live marker and the display time. Anything else gets the
            // handicap and a label: 0 reads "未开赛", -14 reads "推迟", and every other value, such as
            // -11, reads "待定".
            if (state == -1) {
                setBf(aQuery, position, false);
                setState2(aQuery, "完场");
            } else if (state > 0) {
                setBf(aQuery, position, false);
                aQuery.id(R.id.live).visibility(View.VISIBLE);
                aQuery.id(R.id.state).text(getMinute(position));
            } else {
                setMatchStateLetGoal(aQuery, position, "");
                setState2(aQuery, state == 0 ? "未开赛" : state == -14 ? "推迟" : "待定");
            }
            BasketballRecommendInfo info = (BasketballRecommendInfo) data.get(position);
            // The recommendation bar and its labels are filled only for rows whose title is
            // non-empty.
            if (info.getTitle() != null && info.getTitle().length() > 0) {
                LinearLayout.LayoutParams h = (LinearLayout.LayoutParams) aQuery.id(R.id.homePercent).getView().getLayoutParams();
                // The home and guest percentages become the LinearLayout weights of the two bar
                // parts; for example, 60 and 40 split the bar 3:2.
                h.weight = info.getHomePercent();
                aQuery.id(R.id.homePercent).getView().setLayoutParams(h);
                LinearLayout.LayoutParams g = (LinearLayout.LayoutParams) aQuery.id(R.id.guestPercent).getView().getLayoutParams();
                g.weight = info.getGuestPercent();
                aQuery.id(R.id.guestPercent).getView().setLayoutParams(g);
                aQuery.id(R.id.matchRecommend).text(info.getTitle()).visibility(View.VISIBLE);
                aQuery.id(R.id.percent).visibility(View.VISIBLE);
                aQuery.id(R.id.textHomePercent).text(info.getHomePercent() + "%").visibility(View.VISIBLE);
                aQuery.id(R.id.textGuestPercent).text(info.getGuestPercent() + "%").visibility(View.VISIBLE);
            }
            setOnClicked(position, aQuery);
        }

        @Override
        public String getScore(int pos) {
            // The score slot shows the handicap: getScore simply returns getLetGoal.
            return getLetGoal(pos);
        }

        @Override
        public String getLetGoal(int pos) {
            float rf = ((BasketballRecommendInfo) data.get(pos)).getRf();
            // Positive values get an explicit plus sign: rf 3.5 gives "+3.5", -3.5 gives "-3.5"
            // and 0 gives "0.0".
            return rf > 0 ? "+" + rf : String.valueOf(rf);
        }

        @Override
        public String getMinute(int pos) {
            // The minute text is the display time from the data, used as it is.
            return data.get(pos).getDisplayTime();
        }

        @Override
        public String getLink(int pos) {
            int matchState = data.get(pos).getMatchState();
            // Matches in play (state above 0) and finished matches (-1) get the #live anchor; for
            // example, state 2 links to /jclq/single/<issue>#live. Every other state links to the
            // page without it.
            String liveTag = matchState > 0 || matchState == -1 ? "#live" : "";
            return WebDefaultConfig.WEB + "/jclq/single/" + data.get(pos).getIssue() + liveTag;
        }

    }
}
