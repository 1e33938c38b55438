/*
 * Carries one int position, fixed in the constructor and read back by getPos.
 */
package cn.pririrex.www.event;

public class OnPageSelectedEvent {
    private int pos;

    public OnPageSelectedEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
