/*
 * Holds a single int count, read through getCount and 0 when unset.
 */
package cn.pririrex.www.entities;

public class ArticleUnreadInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
