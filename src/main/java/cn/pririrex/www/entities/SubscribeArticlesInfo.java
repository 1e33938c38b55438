/*
 * Carries a subscription page through Android Parcels: a count, a list of titled groups of
 * sub-items, and a list of recommended articles. It and its two nested types, RecommendSubTitle
 * and RecommendSubItem, each implement Parcelable. Each writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in a protected Parcel constructor. Each
 * also exposes a CREATOR for rebuilding from a Parcel. The only constructors declared take a
 * Parcel, so instances here are built only by unparcelling. Sub-items compare equal by _id alone,
 * which lets a list find an item whatever its selected flag.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubscribeArticlesInfo implements Parcelable{


    /**
     * Plain int, written first and read first. It is independent of the sizes of the two lists.
     */
    private int count;

    public static final Creator<SubscribeArticlesInfo> CREATOR = new Creator<SubscribeArticlesInfo>() {
        @Override
        public SubscribeArticlesInfo createFromParcel(Parcel in) {
            return new SubscribeArticlesInfo(in);
        }

        @Override
        public SubscribeArticlesInfo[] newArray(int size) {
            return new SubscribeArticlesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is count, then list, then articles. The constructor reads in exactly this
        // order, so reordering either side corrupts every later field.
        dest.writeInt(count);
        dest.writeTypedList(list);
        dest.writeTypedList(articles);
    }

    /**
     * The field initialisers at the ArrayList lines run before this body, so the lists read from
     * the Parcel replace those empty lists.
     */
    protected SubscribeArticlesInfo(Parcel in) {
        count = in.readInt();
        // A list written as null comes back null from createTypedArrayList, not as an empty list.
        list = in.createTypedArrayList(RecommendSubTitle.CREATOR);
        articles = in.createTypedArrayList(RecommendInfo.CREATOR);
    }

    /**
     * Gives a non-null empty list by default, although unparcelling overwrites it.
     */
    private List<RecommendSubTitle> list = new ArrayList<>();

    private List<RecommendInfo> articles = new ArrayList<>();

    public static class RecommendSubTitle implements Parcelable{
        public static final Creator<RecommendSubTitle> CREATOR = new Creator<RecommendSubTitle>() {
            @Override
            public RecommendSubTitle createFromParcel(Parcel in) {
                return new RecommendSubTitle(in);
            }

            @Override
            public RecommendSubTitle[] newArray(int size) {
                return new RecommendSubTitle[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes title, then list, which mirrors the order read in the constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeTypedList(list);
        }

        protected RecommendSubTitle(Parcel in) {
            title = in.readString();
            list = in.createTypedArrayList(RecommendSubItem.CREATOR);
        }

        private String title;

        public List<RecommendSubItem> getList() {
            return list;
        }

        public void setList(List<RecommendSubItem> list) {
            this.list = list;
        }

        /**
         * Defaults to empty, but the Parcel constructor replaces it, and setList can set it to
         * null.
         */
        private List<RecommendSubItem> list = new ArrayList<>();

        public String getTitle() {
            return title;
        }


    }

    public List<RecommendSubTitle> getList() {
        return list;
    }

    public List<RecommendInfo> getArticles() {
        return articles;
    }



    public int getCount() {
        return count;
    }

    public static class RecommendSubItem implements Parcelable{
        public static final Creator<RecommendSubItem> CREATOR = new Creator<RecommendSubItem>() {
            @Override
            public RecommendSubItem createFromParcel(Parcel in) {
                return new RecommendSubItem(in);
            }

            @Override
            public RecommendSubItem[] newArray(int size) {
                return new RecommendSubItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeInt(level);
            dest.writeString(desc);
            dest.writeString(avatar);
            // Parcel has no boolean call here, so the flag is stored as byte 1 or 0 and read back
            // as true for any non-zero byte.
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        protected RecommendSubItem(Parcel in) {
            _id = in.readString();
            name = in.readString();
            type = in.readString();
            level = in.readInt();
            desc = in.readString();
            avatar = in.readString();
            // The last read, matching the last write. Every earlier field must be read in the
            // written order.
            selected = in.readByte() != 0;
        }

        private String _id;
        private String name;
        private String type;
        private int level;
        private String desc;
        private String avatar;
        private boolean selected;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean b) {
            this.selected = b;
        }

        /**
         * Equality uses the same runtime class and _id only. Two items that differ in name, level
         * or selected still count as equal, so toggling selected does not change whether a list or
         * set finds the item.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null){
                return false;
            }else if (obj == this){
                return true;
            }else if (obj.getClass() == this.getClass()) {
                RecommendSubItem newItem = (RecommendSubItem)obj;
                return  newItem.get_id().equals(_id);
            }
            return false;
        }

        /**
         * Hashes _id alone, to stay consistent with equals. A null _id hashes to 0.
         */
        @Override
        public int hashCode() {
            return _id == null ? 0 : _id.hashCode();
        }
    }

}
