/*
 * Holds one page of users and a residue count. Each UserInfo carries a read-only uid, avatar and
 * nickname, plus an unfoucus flag that alone has a setter and can change after loading.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class FocusFansInfo {
    private List<UserInfo> list;
    private int residue;

    public List<UserInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public static class UserInfo {
        private String uid;
        private String avatar;
        private String nickname;
        /**
         * Defaults to false unless filled otherwise or set through setUnfoucus.
         */
        private boolean unfoucus;

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isUnfoucus() {
            return unfoucus;
        }

        public void setUnfoucus(boolean unfoucus) {
            this.unfoucus = unfoucus;
        }
    }
}
