/*
 * Describes one posted moment and carries it through Android parcels. It holds the author's uid,
 * city, gender, avatar and nickname, the moment id, type and description, video and picture urls,
 * post time, praise and comment counts, a version, and an optional ImageSize. The writer and the
 * Parcel constructor share one order that differs from the field declaration order, so a new field
 * must be added at matching positions in both methods.
 */
package com.callenia.luyan.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMomentInfo implements Parcelable {

    public String uid;

    public String city;

    public int gender;

    public String headimg;

    public String nickname;

    public int momentId;

    public int momentType;

    public String momentDesc;

    public String vedioThumb;

    public String vedioUrl;

    public String picUrl;

    public long postTime;

    public int praiseCount;

    public int commentCount;

    public int version;

    public ImageSize imageSize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags) {
        out.writeString(uid);
        out.writeInt(momentId);
        out.writeInt(momentType);
        out.writeString(momentDesc);
        out.writeString(vedioThumb);
        out.writeString(vedioUrl);
        out.writeString(picUrl);
        out.writeLong(postTime);
        out.writeString(city);
        out.writeInt(gender);
        out.writeString(headimg);
        out.writeString(nickname);
        out.writeInt(praiseCount);
        out.writeInt(commentCount);
        out.writeInt(version);
        // writeParcelable stores the nested object's class name before its fields, and a null
        // imageSize is written as a null marker, so it reads back as null.
        out.writeParcelable(imageSize, flags);
    }

    public MyMomentInfo() {
    }

    protected MyMomentInfo(Parcel in) {
        this.uid = in.readString();
        this.momentId = in.readInt();
        this.momentType = in.readInt();
        this.momentDesc = in.readString();
        this.vedioThumb = in.readString();
        this.vedioUrl = in.readString();
        this.picUrl = in.readString();
        this.postTime = in.readLong();
        this.city = in.readString();
        this.gender = in.readInt();
        this.headimg = in.readString();
        this.nickname = in.readString();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.version = in.readInt();
        // Passing ImageSize's class loader lets readParcelable resolve the stored class name and
        // reach ImageSize's CREATOR.
        this.imageSize = in.readParcelable(ImageSize.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyMomentInfo> CREATOR = new Parcelable.Creator<MyMomentInfo>() {
        @Override
        public MyMomentInfo createFromParcel(Parcel source) {
            return new MyMomentInfo(source);
        }

        @Override
        public MyMomentInfo[] newArray(int size) {
            return new MyMomentInfo[size];
        }
    };

}
