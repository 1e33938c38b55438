/*
 * Pairs a list of recommended posts with a Broadcast whose single value string is read-only.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

public class CircleProRecommendInfos {
    private List<CircleBasePostItemInfo> list;
    private Broadcast broadcast;

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    /**
     * Only this nested type implements Serializable; the outer class does not.
     */
    public static class Broadcast implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
