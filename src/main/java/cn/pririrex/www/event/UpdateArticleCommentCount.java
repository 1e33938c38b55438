/*
 * Holds a comment count as a String rather than a number, through a getter and a setter.
 */
package cn.pririrex.www.event;

public class UpdateArticleCommentCount {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
