/*
 * Holds one roadshow comment: roadshow and user ids, a preformatted time text, nickname, portrait
 * and content. writeToParcel and the parcel constructor must list the fields in the same order.
 */
package com.callenia.luyan.luyan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LYRoadShowComment implements Parcelable {
    public Integer rid;
    public String atTimeDesc;
    public Integer uid;
    public String nickname;
    public String portraitUrl;
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rid and uid use writeValue so that null ids survive the round trip. The string fields
        // may also be null.
        dest.writeValue(this.rid);
        dest.writeString(this.atTimeDesc);
        dest.writeValue(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.portraitUrl);
        dest.writeString(this.content);
    }

    public LYRoadShowComment() {
    }

    /**
     * The reads mirror the write order. atTimeDesc is already display text, so no time conversion
     * happens here.
     */
    protected LYRoadShowComment(Parcel in) {
        this.rid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.atTimeDesc = in.readString();
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nickname = in.readString();
        this.portraitUrl = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<LYRoadShowComment> CREATOR = new Parcelable.Creator<LYRoadShowComment>() {
        @Override
        public LYRoadShowComment createFromParcel(Parcel source) {
            return new LYRoadShowComment(source);
        }

        @Override
        public LYRoadShowComment[] newArray(int size) {
            return new LYRoadShowComment[size];
        }
    };
}
