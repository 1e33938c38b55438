/*
 * Groups what describes one live match: a type string, a model, a room, a tab tag and a list of
 * signals. Every field defaults to null and is reached only through plain getters and setters.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveMatchInfo {

    private String type;
    private LiveModelInfo model;
    private LiveRoom room;
    private String tabTag;
    /**
     * Null until set. Callers must check it before iterating, because no empty list is provided
     * here.
     */
    private List<LiveSignalInfo> signals;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LiveModelInfo getModel() {
        return model;
    }

    public void setModel(LiveModelInfo model) {
        this.model = model;
    }

    public LiveRoom getRoom() {
        return room;
    }

    public void setRoom(LiveRoom room) {
        this.room = room;
    }

    public List<LiveSignalInfo> getSignals() {
        return signals;
    }

    public void setSignals(List<LiveSignalInfo> signals) {
        this.signals = signals;
    }

    public String getTabTag() {
        return tabTag;
    }

    public void setTabTag(String tabTag) {
        this.tabTag = tabTag;
    }
}
