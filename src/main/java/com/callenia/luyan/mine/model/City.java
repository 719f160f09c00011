package com.callenia.luyan.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of assets/g_city.json (its RECORDS), under the state whose CODE is S_CODE.
 * SelectAreaActivity hands the picked area back as a Parcelable extra.
 */
public class City implements Parcelable {
    public String CODE;   // 城市编码
    public String NAME;   // 城市名称
    public String S_CODE; // 所属省/州编码

    public City() {
    }

    protected City(Parcel in) {
        CODE = in.readString();
        NAME = in.readString();
        S_CODE = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CODE);
        dest.writeString(NAME);
        dest.writeString(S_CODE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
