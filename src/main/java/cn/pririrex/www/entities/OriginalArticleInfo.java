/*
 * One original-article section: _id, part, a banner string and an array of ArticleInfo entries
 * each holding an id and a title. Only _id and part have setters. The outer class and ArticleInfo
 * both implement Serializable, so the nested array serializes with its parent instead of throwing
 * NotSerializableException.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class OriginalArticleInfo implements Serializable {
    private String _id;
    private String part;
    private String banner;
    private ArticleInfo[] articleInfos;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getBanner() {
        return banner;
    }

    public ArticleInfo[] getArticleInfos() {
        return articleInfos;
    }

    public static class ArticleInfo implements Serializable {
        private String _id;
        private String title;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }
    }
}
