/*
 * Holds company data as a Parcelable so it can travel in Intents or Bundles. The parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.callenia.luyan.luyan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LYCompany implements Parcelable {
    public Integer cid;
    public Long atTime;
    public String title;
    public String intro;
    public String logoUrl;
    public String stockcode;
    public Integer isAuth;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Integer and Long fields use writeValue, which writes a type tag and so carries
        // null. writeInt or writeLong would unbox the field and throw on null.
        dest.writeValue(this.cid);
        dest.writeValue(this.atTime);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.logoUrl);
        dest.writeString(this.stockcode);
        dest.writeValue(this.isAuth);
    }

    public LYCompany() {
    }

    /**
     * Reads follow the write sequence. A field added, removed or moved on only one side misaligns
     * every later read.
     */
    protected LYCompany(Parcel in) {
        this.cid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.atTime = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.intro = in.readString();
        this.logoUrl = in.readString();
        this.stockcode = in.readString();
        this.isAuth = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<LYCompany> CREATOR = new Parcelable.Creator<LYCompany>() {
        @Override
        public LYCompany createFromParcel(Parcel source) {
            return new LYCompany(source);
        }

        @Override
        public LYCompany[] newArray(int size) {
            return new LYCompany[size];
        }
    };
}
