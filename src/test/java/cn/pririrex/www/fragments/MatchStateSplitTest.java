/*
 * Calls jsonToInfo on the two soccer recommendation fragments with the same day of matches and
 * compares the home teams of what each keeps. One fragment keeps matches that have not started and
 * the other keeps the rest; a shared filterList map drops leagues on both. homes() joins home
 * names in list order, so each assertion checks both which matches are kept and their order.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;

import cn.pririrex.www.entities.SoccerRecommendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 单场推荐按比赛状态分两页: 未开始(0 在前, 然后 -14/-11) 与 已开赛(其余), 联赛筛选对两页都起作用
 */
@RunWith(RobolectricTestRunner.class)
public class MatchStateSplitTest {
    /**
     * There are five matches with states -11, 0, 1, -1 and -14, split between two leagues, so each
     * page and each filter case has a distinct answer.
     */
    private static final String DAY = "[{\"home\":\"A\",\"league\":\"英超\",\"matchState\":-11},{\"home\":\"B\",\"league\":\"英超\",\"matchState\":0},"
            + "{\"home\":\"C\",\"league\":\"西甲\",\"matchState\":1},{\"home\":\"D\",\"league\":\"英超\",\"matchState\":-1},"
            + "{\"home\":\"E\",\"league\":\"西甲\",\"matchState\":-14}]";

    private static String homes(List<SoccerRecommendInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (SoccerRecommendInfo info : list) {
            sb.append(info.getHome());
        }
        return sb.toString();
    }

    @Test
    public void notStartedFirstThenPostponedAndTheRestStarted() {
        // B (state 0) comes first, then A (-11) and E (-14) in their input order, giving "BAE". C
        // (1) and D (-1) fall to the started page, giving "CD".
        assertEquals("BAE", homes(new SoccerRecommendFragment().jsonToInfo(DAY, 0)));
        assertEquals("CD", homes(new SoccerRecommendStartFragment().jsonToInfo(DAY, 0)));
    }

    @Test
    public void leagueFilterAppliesToBothPages() {
        // A false value drops a league and a true value keeps it. With 英超 off, only the 西甲 matches
        // remain on both pages.
        HashMap<String, Boolean> filter = new HashMap<>();
        filter.put("英超", false);
        filter.put("西甲", true);
        SoccerRecommendFragment notStarted = new SoccerRecommendFragment();
        notStarted.filterList = filter;
        SoccerRecommendStartFragment started = new SoccerRecommendStartFragment();
        started.filterList = filter;
        // E is the only 西甲 match not yet started and C the only one started, so each page keeps a
        // single match.
        assertEquals("E", homes(notStarted.jsonToInfo(DAY, 0)));
        assertEquals("C", homes(started.jsonToInfo(DAY, 0)));
    }
}
