/*
 * Holds live session details (push and pull stream URLs, a stream parameter string, a beauty flag,
 * a chat group id, a session id, the member count and a title) and parcels them. The parcel
 * constructor reads the fields in the same order they are written.
 */
package com.callenia.luyan.luyan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLiveInfo implements Parcelable {
    public String pushUrl;
    public String pullUrl;
    public String qiniuStreamParam;
    public Integer isUseBeauty;
    public String neteaseChatGroupID;
    public Integer sid;
    /**
     * memberCount is a primitive int, so it defaults to 0 and can never be null. It is written
     * with writeInt, unlike the boxed fields.
     */
    public int memberCount;
    public String title;

    public MyLiveInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pushUrl);
        dest.writeString(this.pullUrl);
        dest.writeString(this.qiniuStreamParam);
        dest.writeValue(this.isUseBeauty);
        dest.writeString(this.neteaseChatGroupID);
        dest.writeValue(this.sid);
        dest.writeInt(this.memberCount);
        dest.writeString(this.title);
    }

    protected MyLiveInfo(Parcel in) {
        this.pushUrl = in.readString();
        this.pullUrl = in.readString();
        this.qiniuStreamParam = in.readString();
        this.isUseBeauty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.neteaseChatGroupID = in.readString();
        this.sid = (Integer) in.readValue(Integer.class.getClassLoader());
        // readInt must stay at the same position as writeInt. Moving it shifts the read of title
        // and every field after it.
        this.memberCount = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<MyLiveInfo> CREATOR = new Parcelable.Creator<MyLiveInfo>() {
        @Override
        public MyLiveInfo createFromParcel(Parcel source) {
            return new MyLiveInfo(source);
        }

        @Override
        public MyLiveInfo[] newArray(int size) {
            return new MyLiveInfo[size];
        }
    };
}
