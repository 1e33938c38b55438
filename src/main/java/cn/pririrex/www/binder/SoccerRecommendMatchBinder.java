/*
 * Binds one soccer recommendation row in a list that mixes several row types. bindViewHolder
 * starts from the shared base binding. It then picks one of two display styles from the match
 * state code and finally wires the click for every state. The methods that read item data cast
 * each entry of the inherited data list to SoccerRecommendInfo, so the list must hold only that
 * subtype or those calls throw ClassCastException. The info carries no cards, minute or extra
 * columns, so those accessors return zero or empty values, and the handicap value is reported both
 * as the score and as the let-goal text.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SoccerRecommendMatchBinder extends MatchLiveBaseBinder<MatchLiveBaseInfo> {


    /**
     * The adapter and list go to the base class; every later position argument indexes that same
     * inherited data list.
     */
    public SoccerRecommendMatchBinder(UltimateDifferentViewTypeAdapter bindAdapter, List<MatchLiveBaseInfo> data) {
        super(bindAdapter, data);
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_match_recommend;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // The AQuery returned by the base binding is reused for every later view lookup in this
        // row.
        AQuery aQuery = this.bindMatchBase(holder, position);
        // States 1 to 4 and 50 take the in-play style with the live marker shown. State -1 takes
        // the same style labelled finished with the marker hidden. The listed negative codes and 0
        // take the plain style with a text label.
        switch (this.getMatchState(position)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 50:
                setStyle2Match(position, aQuery);
                aQuery.id(R.id.live).visibility(View.VISIBLE);
                setState2(aQuery, "");
                break;

            case -1:
                setStyle2Match(position, aQuery);
                setState2(aQuery, "完场");
                // Hidden explicitly because a recycled row may arrive with the marker still
                // visible from an in-play match.
                aQuery.id(R.id.live).visibility(View.GONE);
                break;

            case -2:
            case -11:
                setStyle1Match(aQuery, position, "待定");
                break;

            case -14:
            case -5:
                setStyle1Match(aQuery, position, "推迟");
                break;
            case -3:
            case -13:
                setStyle1Match(aQuery, position, "中断");
                break;
            case -4:
            case -10:
                setStyle1Match(aQuery, position, "取消");
                break;
            case -12:
                setStyle1Match(aQuery, position, "腰斩");
                break;
            case 0:
                setStyle1Match(aQuery, position, "");
                break;
            // Any code not listed, such as 5 or -6, falls here and is drawn exactly like an
            // in-play match.
            default:
                setStyle2Match(position, aQuery);
                aQuery.id(R.id.live).visibility(View.VISIBLE);
                setState2(aQuery, "");
                break;
        }

        // Runs after the switch, so the click handler is attached whatever state was chosen.
        setOnClicked(position, aQuery);
    }

    /**
     * Writes the signed handicap into the state view with the live background; for example, a let
     * goal of 1 shows "+1".
     */
    private void setStyle2Match(int position, AQuery aQuery) {
        setBf(aQuery, position, false);
        aQuery.id(R.id.state).text(getScore(position));
        aQuery.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
    }

    /**
     * Plain style for matches not in play: the let-goal area gets an empty value, the state view
     * gets a new layout rule, and then the label is set. The cast on the state view's params
     * requires that view to sit directly inside a RelativeLayout.
     */
    public void setStyle1Match(AQuery view, int position, String text) {
        setMatchStateLetGoal(view, position, "");
        // 单独处理
        ((RelativeLayout.LayoutParams) view.id(R.id.state).getTextView().getLayoutParams()).addRule(RelativeLayout.BELOW, -1);
        setState2(view, text);
    }

    /**
     * Reads the row's percentages and title and then the single flag, all from the item at pos.
     */
    public void castInfo(AQuery aQuery, int pos) {
        SoccerRecommendInfo info = (SoccerRecommendInfo) data.get(pos);

        int homePercent = info.getHomePercent();
        int guestPercent = info.getGuestPercent();
        String title = info.getTitle();
        showPercent(aQuery, homePercent, guestPercent, title);
        showSingleTag(aQuery, info);
    }

    public void showSingleTag(AQuery aQuery, SoccerRecommendInfo info) {
        // Any value above zero shows the tag, while 0 or a negative value hides it. Both branches
        // set visibility so that a recycled row does not keep the tag from an earlier item.
        if (info.getSingle() > 0) {
            aQuery.id(R.id.singleTag).visibility(View.VISIBLE);
        } else {
            aQuery.id(R.id.singleTag).visibility(View.GONE);
        }
    }

    protected void showPercent(AQuery aQuery, int homePercent, int guestPercent, String title) {
        View h = aQuery.id(R.id.homePercent).getView();
        View g = aQuery.id(R.id.guestPercent).getView();
        // l:相当于 h
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) aQuery.id(R.id.homePercent).getView().getLayoutParams();
        // The weights are crossed: the home bar gets the guest share. With home 70 and guest 30,
        // the home bar gets weight 30 and the guest bar weight 70 of the spare space in their
        // LinearLayout.
        l.weight = guestPercent;
        h.setLayoutParams(l);
        // l1:相当于 g
        LinearLayout.LayoutParams l1 = (LinearLayout.LayoutParams) aQuery.id(R.id.guestPercent).getView().getLayoutParams();
        // If both percentages are 0, both weights become 0 and neither bar receives spare space.
        l1.weight = homePercent;
        g.setLayoutParams(l1);
        aQuery.id(R.id.matchRecommend).text(title);
        // Unlike the bar weights, the text labels are not crossed, so the home label shows the
        // home percentage, e.g. "70%".
        aQuery.id(R.id.textHomePercent).text(homePercent + "%");
        aQuery.id(R.id.textGuestPercent).text(guestPercent + "%");
        aQuery.id(R.id.matchRecommend).visibility(View.VISIBLE);
        aQuery.id(R.id.percent).visibility(View.VISIBLE);
        aQuery.id(R.id.textHomePercent).visibility(View.VISIBLE);
        aQuery.id(R.id.textGuestPercent).visibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public String getScore(int pos) {
        SoccerRecommendInfo info = (SoccerRecommendInfo) data.get(pos);
        // Only values above zero get an explicit "+". A negative value keeps its own minus sign
        // through string concatenation, and 0 is printed with no sign.
        return info.getLetGoal() > 0 ? "+" + info.getLetGoal() : "" + info.getLetGoal();
    }

    /**
     * The recommendation info holds no card counts, so all four card accessors report zero.
     */
    @Override
    public int getHomeYellowCard(int pos) {
        return 0;
    }

    @Override
    public int getHomeRedCard(int pos) {
        return 0;
    }

    @Override
    public int getAwayYellowCard(int pos) {
        return 0;
    }

    @Override
    public int getAwayRedCard(int pos) {
        return 0;
    }

    @Override
    public String getLetGoal(int pos) {
        // Same text as the score, so the base class shows the signed handicap wherever it asks for
        // the let goal.
        return getScore(pos);
    }

    @Override
    public String getMinute(int pos) {
        return "";
    }

    @Override
    public String getLink(int pos) {
        int matchState = ((SoccerRecommendInfo) data.get(pos)).getMatchState();
        String liveTag = "";
        // In-play states (above zero) and finished (-1) add the live fragment. State 0 and other
        // negative codes open the plain page.
        if (matchState > 0 || matchState == -1) {
            liveTag = "#live";
        }
        // The prefix is built on each call from the current WebDefaultConfig.WEB value, with the
        // item's issue appended before the optional fragment.
        return WebDefaultConfig.WEB + "/jczq/single/" + ((SoccerRecommendInfo) data.get(pos)).getIssue() + liveTag;
    }

    @Override
    public String get1(int pos) {
        return "";
    }

    @Override
    public String get2(int pos) {
        return "";
    }

    @Override
    public String get3(int pos) {
        return "";
    }

    @Override
    public String get4(int pos) {
        return "";
    }

    @Override
    public String get5(int pos) {
        return "";
    }

    @Override
    public int getHomePlaceHolder() {
        return R.drawable.soccer_home_club_placeholder;
    }

    @Override
    public int getAwayPlaceHolder() {
        return R.drawable.soccer_away_club_placeholder;
    }

}
