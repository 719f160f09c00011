/*
 * Carries one country calling-code entry. It is indexed for the list by its Chinese name and is
 * Parcelable, so it can be passed in an Intent. Writing to and reading from a Parcel use the same
 * fixed field order.
 */
package com.callenia.luyan.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 国家代码
 */
public class CountryCode implements IndexableEntity, Parcelable {

    public String region; // 地区， 如 亚洲
    public String code; // 国家代码号， 如 0086
    public String chineseName; // 中文名称， 如 中国
    public String name; // 英文名称， 如 China
    public String country; // 标识， 如 CN

    @Override
    public String getFieldIndexBy() {
        return chineseName;
    }

    @Override
    public void setFieldIndexBy(String indexByField) {
        chineseName = indexByField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    public CountryCode() {
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region);
        dest.writeString(this.code);
        dest.writeString(this.chineseName);
        dest.writeString(this.name);
        dest.writeString(this.country);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them (region, code, chineseName,
     * name, country); any mismatch shifts values into the wrong fields.
     */
    protected CountryCode(Parcel in) {
        this.region = in.readString();
        this.code = in.readString();
        this.chineseName = in.readString();
        this.name = in.readString();
        this.country = in.readString();
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override public CountryCode createFromParcel(Parcel source) {return new CountryCode(source);}

        @Override public CountryCode[] newArray(int size) {return new CountryCode[size];}
    };
}
