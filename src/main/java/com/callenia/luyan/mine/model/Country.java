package com.callenia.luyan.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of assets/g_country.json (its RECORDS). Its states name it by C_CODE.
 * SelectAreaActivity hands the picked area back as a Parcelable extra.
 */
public class Country implements Parcelable {
    public String CODE; // 国家编码
    public String NAME; // 国家名称

    public Country() {
    }

    protected Country(Parcel in) {
        CODE = in.readString();
        NAME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CODE);
        dest.writeString(NAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
