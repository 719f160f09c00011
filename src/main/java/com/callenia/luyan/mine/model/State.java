package com.callenia.luyan.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state of assets/g_state.json (its RECORDS), under the country whose CODE is C_CODE. Its
 * cities name it by S_CODE.
 * SelectAreaActivity hands the picked area back as a Parcelable extra.
 */
public class State implements Parcelable {
    public String CODE;   // 省/州编码
    public String NAME;   // 省/州名称
    public String C_CODE; // 所属国家编码

    public State() {
    }

    protected State(Parcel in) {
        CODE = in.readString();
        NAME = in.readString();
        C_CODE = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CODE);
        dest.writeString(NAME);
        dest.writeString(C_CODE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
