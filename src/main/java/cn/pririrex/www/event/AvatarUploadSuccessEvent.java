/*
 * Event object carrying one avatar string through its setter and getter.
 */
package cn.pririrex.www.event;

public class AvatarUploadSuccessEvent {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
