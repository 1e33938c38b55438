/*
 * Collects what a share view needs: title, description, article id, putUrl, commentCount and
 * topicId. Getters keep the m prefix of the field names, as in getmTitle. commentCount and topicId
 * can only be set, never read back here, and commentCount is a String, so a count must be
 * converted before storing.
 */
package cn.pririrex.www.entities;

public class ShareViewInfo {
    private String mTitle;
    private String mDescription;
    private String mArticleId;
    private String putUrl;
    private String commentCount;
    private String topicId;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmArticleId() {
        return mArticleId;
    }

    public void setmArticleId(String mArticleId) {
        this.mArticleId = mArticleId;
    }

    public String getPutUrl() {
        return putUrl;
    }

    public void setPutUrl(String putUrl) {
        this.putUrl = putUrl;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
