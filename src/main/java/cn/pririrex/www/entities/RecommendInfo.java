/*
 * Holds one recommended article and lets it pass between Android components as a Parcelable.
 * writeToParcel writes six strings and then commentCount, and the protected constructor reads them
 * back in that exact order when CREATOR rebuilds an instance. The only constructor reads from a
 * Parcel and no field has a setter, so values are fixed once created.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条推荐文章。type 为 "article" 时按 articleId 打开, "browser" 时打开 link, 其余按 _id 打开。
 */
public class RecommendInfo implements Parcelable {
    /**
     * Must be public, static and named CREATOR for Android to unparcel this type; newArray sizes
     * the arrays that hold unparcelled items.
     */
    public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
        @Override
        public RecommendInfo createFromParcel(Parcel in) {
            return new RecommendInfo(in);
        }

        @Override
        public RecommendInfo[] newArray(int size) {
            return new RecommendInfo[size];
        }
    };

    private String _id;
    private String type;
    private String title;
    private String thumbnail;
    private String link;
    private String articleId;
    private int commentCount;

    protected RecommendInfo(Parcel in) {
        // 读的顺序与 writeToParcel 写的顺序一致
        _id = in.readString();
        type = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        link = in.readString();
        articleId = in.readString();
        commentCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(link);
        dest.writeString(articleId);
        // A new field must be written here and read in the constructor at the same position, or
        // every later field shifts.
        dest.writeInt(commentCount);
    }

    public String get_id() {
        return _id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLink() {
        return link;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
