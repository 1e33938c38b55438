/*
 * Holds one boolean status, which is false until setStatus is called with true.
 */
package cn.pririrex.www.event;

public class UpdateCheckStatusEvent {
    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
