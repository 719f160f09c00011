/*
 * Represents a user entry with profile fields and flags, sortable by uid and passable through
 * Android parcels. Parcel writing and reading follow one field order: strings first, then ints,
 * the boolean packed as a single byte, then more ints.
 */
package com.callenia.luyan.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMember implements Comparable<MyMember>, Parcelable {

    public String uid;

    public String nickname;

    public String headimg;

    public String signature;

    public int gender;

    public boolean isAttention;

    public String simpleuid;

    public int richWeight;

    public int richIconIndex;

    public int isGuard;
    public int isGuanli;

    /**
     * Ordering uses plain lexicographic comparison of uid alone, so "10" sorts before "9", and
     * sorted sets treat members with the same uid as duplicates. A null uid on either side throws
     * a NullPointerException.
     */
    @Override
    public int compareTo(MyMember another) {
        return this.uid.compareTo(another.uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uid);
        out.writeString(this.nickname);
        out.writeString(this.headimg);
        out.writeString(this.signature);
        out.writeString(this.simpleuid);
        out.writeInt(this.richWeight);
        out.writeInt(this.richIconIndex);
        // isAttention becomes byte 1 or 0; the reader turns any non-zero byte back into true.
        out.writeByte(isAttention ? (byte) 1 : (byte) 0);
        out.writeInt(this.isGuanli);
        out.writeInt(this.gender);
        out.writeInt(this.isGuard);
    }

    public MyMember() {
    }

    protected MyMember(Parcel in) {
        this.uid = in.readString();
        this.nickname = in.readString();
        this.headimg = in.readString();
        this.signature = in.readString();
        this.simpleuid = in.readString();
        this.richWeight = in.readInt();
        this.richIconIndex = in.readInt();
        this.isAttention = in.readByte() != 0;
        this.isGuanli = in.readInt();
        this.gender = in.readInt();
        this.isGuard = in.readInt();
    }

    public static final Parcelable.Creator<MyMember> CREATOR = new Parcelable.Creator<MyMember>() {
        @Override
        public MyMember createFromParcel(Parcel source) {
            return new MyMember(source);
        }

        @Override
        public MyMember[] newArray(int size) {
            return new MyMember[size];
        }
    };

}
