package cn.pririrex.www.entities;

public class ArticleCallbackCommentInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
