/*
 * Pairs a PushMessageInfo with an int type code, both filled through setters after construction;
 * type starts at 0 and info at null.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.PushMessageInfo;

public class GeTuiPushEvent {
    private PushMessageInfo info;
    private int type;

    public PushMessageInfo getInfo() {
        return info;
    }

    public void setInfo(PushMessageInfo info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
