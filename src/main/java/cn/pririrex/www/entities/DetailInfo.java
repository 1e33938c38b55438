/*
 * A detail-list row. The itemType given to the constructor goes to DetailTypeItemInfo and has no
 * setter, so it cannot change. The nine fields added here, itemId through channel, each have a
 * setter and start null or 0 until set.
 */
package cn.pririrex.www.entities;

public class DetailInfo extends DetailTypeItemInfo {
    private String itemId;
    private String title;
    private String nickName;
    private String comment;
    private String description;
    private String submitDate;
    /**
     * itemScore is a float while pageIndex and channel are ints, so unset values read 0.0 and 0.
     */
    private float itemScore;
    private int pageIndex;
    private int channel;

    /**
     * There is no no-argument constructor, so every DetailInfo must be created with a row type.
     */
    public DetailInfo(int itemType) {
        super(itemType);
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Each setter stores its argument exactly as passed, including null, with no checks.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public float getItemScore() {
        return itemScore;
    }

    public void setItemScore(float itemScore) {
        this.itemScore = itemScore;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
