/*
 * Carries a roadshow's details: ids, text fields, cover and document URLs, open and close times,
 * counts and live state. The fields are parcelled one by one in a fixed order that the parcel
 * constructor mirrors.
 */
package com.callenia.luyan.luyan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;

public class LYRoadShow implements Parcelable {
    public Integer rid;
    public Integer cid;
    public String title;
    public String intro;
    public String coverUrl;
    public String mainInterpreterTitle;
    public String mainInterpreterIntro;
    public String docUrl;
    public String agenda;
    public Long openTime;
    public Long closeTime;
    public Integer commentCount;
    public Integer showUserCount;
    public LiveState liveState;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed fields go through writeValue so that nulls survive. The strings use
        // writeString, which also carries null.
        dest.writeValue(this.rid);
        dest.writeValue(this.cid);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.coverUrl);
        dest.writeString(this.mainInterpreterTitle);
        dest.writeString(this.mainInterpreterIntro);
        dest.writeString(this.docUrl);
        dest.writeString(this.agenda);
        dest.writeValue(this.openTime);
        dest.writeValue(this.closeTime);
        dest.writeValue(this.commentCount);
        dest.writeValue(this.showUserCount);
        // writeValue chooses the encoding from the runtime type of liveState. The read side must
        // cast back to that same type.
        dest.writeValue(this.liveState);
    }

    public LYRoadShow() {
    }

    /**
     * Parcel reads carry no field names, only positions. Reading intro before title, for example,
     * would silently swap the two strings.
     */
    protected LYRoadShow(Parcel in) {
        this.rid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.intro = in.readString();
        this.coverUrl = in.readString();
        this.mainInterpreterTitle = in.readString();
        this.mainInterpreterIntro = in.readString();
        this.docUrl = in.readString();
        this.agenda = in.readString();
        this.openTime = (Long) in.readValue(Long.class.getClassLoader());
        this.closeTime = (Long) in.readValue(Long.class.getClassLoader());
        this.commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showUserCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // LiveState's class loader is passed so that readValue can rebuild that type. The cast
        // fails if a value of another type was written in this slot.
        this.liveState = (LiveState) in.readValue(LiveState.class.getClassLoader());
    }

    public static final Parcelable.Creator<LYRoadShow> CREATOR = new Parcelable.Creator<LYRoadShow>() {
        @Override
        public LYRoadShow createFromParcel(Parcel source) {
            return new LYRoadShow(source);
        }

        @Override
        public LYRoadShow[] newArray(int size) {
            return new LYRoadShow[size];
        }
    };
}
