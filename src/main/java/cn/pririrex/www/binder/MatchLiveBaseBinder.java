/*
 * Base for match rows: a subclass supplies the layout id and per-position values through the
 * abstract hooks, and this class inflates the layout and fills the views that every state shares.
 * bindMatchBase returns the row's AQuery so a subclass's bindViewHolder can pass it to the
 * protected helpers: setBf for a score, setMatchStateLetGoal for text in the score's place,
 * setState2 for status text and setOnClicked for taps. Each of them reads the same data list at
 * the same adapter position.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.MatchLiveBaseInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 比赛行的公共部分: 联赛时间、主客队名和排名、比分、让球、红黄牌、状态; 点击打开比赛页
 * 子类给出布局和每场比赛的比分、红黄牌、链接等
 */
public abstract class MatchLiveBaseBinder<T extends MatchLiveBaseInfo> extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Protected and not final, so subclasses read it directly and can replace it; positions index
     * straight into it.
     */
    protected List<T> data;

    public MatchLiveBaseBinder(UltimateDifferentViewTypeAdapter bindAdapter, List<T> data) {
        super(bindAdapter);
        this.data = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // getLayoutID is called each time a holder is created, so a subclass must return a valid
        // layout by then.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutID(), parent, false);
        return new UltimateRecyclerviewViewHolder(view);
    }

    /**
     * 绑定每种状态都要显示的部分, 返回这一行的 AQuery
     */
    public AQuery bindMatchBase(UltimateRecyclerviewViewHolder holder, int position) {
        T info = data.get(position);
        AQuery aQuery = new AQuery(holder.itemView);
        // A null league or time becomes empty, so league A with no time shows "A " with a trailing
        // space.
        aQuery.id(R.id.compTime).text(nonNull(info.getLeague()) + " " + nonNull(info.getDisplayTime()));
        aQuery.id(R.id.hcName).text(info.getHome());
        aQuery.id(R.id.vcName).text(info.getGuest());
        aQuery.id(R.id.homeOrder).text(nonNull(info.getHomeRank()));
        aQuery.id(R.id.awayOrder).text(nonNull(info.getGuestRank()));
        // These five views are hidden on each call, so anything a subclass shows after this call
        // takes effect.
        aQuery.id(R.id.live).visibility(View.GONE);
        aQuery.id(R.id.matchRecommend).visibility(View.GONE);
        aQuery.id(R.id.percent).visibility(View.GONE);
        aQuery.id(R.id.textHomePercent).visibility(View.GONE);
        aQuery.id(R.id.textGuestPercent).visibility(View.GONE);
        // Card counts come from the subclass hooks rather than from info, so a subclass can return
        // zero to keep all four badges hidden.
        setCard(aQuery, R.id.homeYellowCard, getHomeYellowCard(position));
        setCard(aQuery, R.id.homeRedCard, getHomeRedCard(position));
        setCard(aQuery, R.id.awayYellowCard, getAwayYellowCard(position));
        setCard(aQuery, R.id.awayRedCard, getAwayRedCard(position));
        return aQuery;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void setCard(AQuery aQuery, int id, int count) {
        // Zero or less hides the badge; a count of 2 shows it with the text 2.
        if (count > 0) {
            aQuery.id(id).text(String.valueOf(count)).visibility(View.VISIBLE);
        } else {
            aQuery.id(id).visibility(View.GONE);
        }
    }

    public int getMatchState(int position) {
        return data.get(position).getMatchState();
    }

    /**
     * 已开赛: 显示比分, reverse 为 true 时客队在前(篮球)
     */
    protected void setBf(AQuery aQuery, int position, boolean reverse) {
        T info = data.get(position);
        // Scores are joined as they are: home 2 and guest 1 give 2:1, or 1:2 when reverse is true.
        String bf = reverse ? info.getGuestScore() + ":" + info.getHomeScore()
                : info.getHomeScore() + ":" + info.getGuestScore();
        aQuery.id(R.id.tv_bf).text(bf).visibility(View.VISIBLE);
        aQuery.id(R.id.textLetGoal).text(getLetGoal(position));
    }

    /**
     * 未开赛: 比分处显示 text(空时为 VS), 下面显示让球
     */
    protected void setMatchStateLetGoal(AQuery aQuery, int position, String text) {
        aQuery.id(R.id.tv_bf).text(TextUtils.isEmpty(text) ? "VS" : text).visibility(View.VISIBLE);
        aQuery.id(R.id.textLetGoal).text(getLetGoal(position));
    }

    /**
     * 状态文字(完场、推迟等); 空时保留原来的内容(比赛分钟)
     */
    protected void setState2(AQuery aQuery, String text) {
        if (!TextUtils.isEmpty(text)) {
            // background(0) clears the state view's background along with setting the text.
            aQuery.id(R.id.state).text(text).background(0);
        }
    }

    protected void setOnClicked(final int position, AQuery aQuery) {
        aQuery.id(R.id.relative_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is looked up at tap time, using the position captured at bind time; a
                // null or empty link makes the tap do nothing.
                String link = getLink(position);
                if (!TextUtils.isEmpty(link)) {
                    v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", link));
                }
            }
        });
    }

    /**
     * Inflated in newViewHolder; the helpers look views up in it by fixed ids such as tv_bf, state
     * and relative_layout.
     */
    public abstract int getLayoutID();

    @Override
    public abstract void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position);

    public abstract String getScore(int pos);

    /**
     * Called from bindMatchBase for every row; a value of zero or less hides that badge.
     */
    public abstract int getHomeYellowCard(int pos);

    public abstract int getHomeRedCard(int pos);

    public abstract int getAwayYellowCard(int pos);

    public abstract int getAwayRedCard(int pos);

    public abstract String getLetGoal(int pos);

    public abstract String getMinute(int pos);

    public abstract String getLink(int pos);

    public abstract String get1(int pos);

    public abstract String get2(int pos);

    public abstract String get3(int pos);

    public abstract String get4(int pos);

    public abstract String get5(int pos);

    public abstract int getHomePlaceHolder();

    public abstract int getAwayPlaceHolder();
}
