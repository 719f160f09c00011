/*
 * Describes one banner entry (type, url, imageUrl, title, canShare, subTitle) and lets it pass
 * between Android components as a Parcelable. The writer and the Parcel constructor handle fields
 * in the same order, two ints interleaved with four strings. Null strings survive the round trip
 * because Parcel writes them as a null marker.
 */
package com.callenia.luyan.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class MyBanner implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags) {
        out.writeInt(type);
        out.writeString(url);
        out.writeString(imageUrl);
        out.writeString(title);
        out.writeInt(canShare);
        out.writeString(subTitle);
    }

    public MyBanner() {
    }

    protected MyBanner(Parcel in) {
        this.type = in.readInt();
        this.url = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.canShare = in.readInt();
        this.subTitle = in.readString();
    }

    public static final Parcelable.Creator<MyBanner> CREATOR = new Parcelable.Creator<MyBanner>() {
        @Override
        public MyBanner createFromParcel(Parcel source) {
            return new MyBanner(source);
        }

        @Override
        public MyBanner[] newArray(int size) {
            return new MyBanner[size];
        }
    };

    public int type;

    public String url;

    public String imageUrl;

    public String title;

    public int canShare;

    public String subTitle;
}
