/*
 * Data for one card item: text fields, an item id and type, a float score, a page index and a
 * comment count. Only favicon, site name, item id and page index have setters, so those four are
 * the fields code can change after the object exists.
 */
package cn.pririrex.www.entities;

public class CardsInfo {
    private String title;
    private String description;
    private String submitDate;
    private String tag;
    private String itemFavicon;
    private String siteName;
    private float itemScore;
    /**
     * A string here, unlike the int comment counts on other types in this package, so it cannot be
     * compared numerically without parsing.
     */
    private String commentCount;
    private String cycle;
    private String itemId;
    private int pageIndex;
    private int itemType;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTag() {
        return tag;
    }

    public String getItemFavicon() {
        return itemFavicon;
    }

    public void setItemFavicon(String itemFavicon) {
        this.itemFavicon = itemFavicon;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public float getItemScore() {
        return itemScore;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCycle() {
        return cycle;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getItemType() {
        return itemType;
    }
}
