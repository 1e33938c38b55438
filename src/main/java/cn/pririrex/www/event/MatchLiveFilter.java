/*
 * Carries the caller's String-to-Boolean map; getMap hands back that same instance, not a copy.
 */
package cn.pririrex.www.event;

import java.util.HashMap;

public class MatchLiveFilter {
    private HashMap<String, Boolean> map;

    public MatchLiveFilter(HashMap<String, Boolean> map) {
        this.map = map;
    }

    public HashMap<String, Boolean> getMap() {
        return map;
    }
}
