/*
 * Pairs a roadshow with its company and parcels both as nested Parcelables. Each part is written
 * and rebuilt through its own CREATOR.
 */
package com.callenia.luyan.luyan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LYLuyanInfo implements Parcelable {
    public LYRoadShow roadShow;
    public LYCompany company;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, roadShow then company, must match the constructor. A null child is written as
        // a null marker and reads back as null.
        dest.writeParcelable(this.roadShow, flags);
        dest.writeParcelable(this.company, flags);
    }

    public LYLuyanInfo() {
    }

    protected LYLuyanInfo(Parcel in) {
        this.roadShow = in.readParcelable(LYRoadShow.class.getClassLoader());
        this.company = in.readParcelable(LYCompany.class.getClassLoader());
    }

    public static final Parcelable.Creator<LYLuyanInfo> CREATOR = new Parcelable.Creator<LYLuyanInfo>() {
        @Override
        public LYLuyanInfo createFromParcel(Parcel source) {
            return new LYLuyanInfo(source);
        }

        @Override
        public LYLuyanInfo[] newArray(int size) {
            return new LYLuyanInfo[size];
        }
    };
}
