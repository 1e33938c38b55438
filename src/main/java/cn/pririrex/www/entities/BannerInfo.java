/*
 * One carousel entry with image, link and title strings, read through getters only.
 */
package cn.pririrex.www.entities;

public class BannerInfo {
    private String image;
    private String link;
    private String title;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
