/*
 * A Parcelable that declares no fields. Writing it puts nothing into the Parcel, and reading it
 * takes nothing out, so a round trip yields an empty fresh instance.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TrendBaseInfo implements Parcelable{


    public static final Creator<TrendBaseInfo> CREATOR = new Creator<TrendBaseInfo>() {
        @Override
        public TrendBaseInfo createFromParcel(Parcel in) {
            return new TrendBaseInfo(in);
        }

        @Override
        public TrendBaseInfo[] newArray(int size) {
            return new TrendBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the empty Parcel constructor. Any field added later must be
     * written here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected TrendBaseInfo(Parcel in) {

    }
}
