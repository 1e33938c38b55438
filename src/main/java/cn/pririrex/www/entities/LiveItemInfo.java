/*
 * Groups matches under one date string; matches is a LiveMatchInfo list, null until filled.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveItemInfo {
    private String date;
    private List<LiveMatchInfo> matches;

    public String getDate() {
        return date;
    }

    public List<LiveMatchInfo> getMatches() {
        return matches;
    }
}
