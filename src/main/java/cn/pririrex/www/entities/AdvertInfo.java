/*
 * Holds an advert as deserialized data: an id plus a nested Content carrying the link, button text
 * and logo, body text, image, author avatar and nickname. The post time is derived from a
 * millisecond timestamp each time it is read.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.Common;

import java.util.Date;

public class AdvertInfo {
    private String _id;
    private Content content;

    public String get_id() {
        return _id;
    }

    public Content getContent() {
        return content;
    }

    /**
     * Content is a non-static inner class, so creating one directly needs an enclosing AdvertInfo
     * instance.
     */
    public class Content {
        private String link;
        private String btnText;
        private String btnLogo;
        private String text;
        private String image;
        private String avatar;
        private String nickname;
        private String postTime;
        private long time;

        public String getLink() {
            return link;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getBtnLogo() {
            return btnLogo;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPostTime() {
            // Reformats on every call and overwrites postTime with the result, so any stored text
            // is ignored. The time is read as epoch milliseconds, and an unset time of 0 formats
            // the epoch itself.
            postTime = Common.getTimeFormatText(new Date(time));
            return postTime;
        }
    }
}
