/*
 * Mutable holder for one LiveMatchInfo, null until setMatchInfo is called, read back through the
 * getter.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.LiveMatchInfo;

public class BookMatchChanged {
    private LiveMatchInfo matchInfo;

    public LiveMatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
