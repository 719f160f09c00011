/*
 * Holds a user's profile, location, company and verification data, and lets Android pass it
 * between components as a Parcel. writeToParcel writes a fixed sequence of strings and ints. The
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * lists must always change together. Fields outside that sequence are not carried by the parcel.
 */
package com.callenia.luyan.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetail implements Parcelable {
    public String NIMAcctount;
    public String NIMToken;
    public int uid;
    public String nickname;
    public int gender;
    public String portraitUrl;
    public String intro;
    public String  identity;//身份
    public String phoneNum;
    public int fansCount;
    public int subscriberCount;
    public String countryCode;
    public String country;
    public String stateCode;
    public String state;
    public String cityCode;
    public String city;
    public int companyID;
    public String  companyTitle;
    public String nameTitle;
    public String  positionTitle;
    public String industry;
    public int isAuth;
    public int authStatus;
    public String authTip;
    public String authCardURL;
    /**
     * Boxed, so null can stand for an unset value; it is not in the parcel sequence, so a copy
     * rebuilt through CREATOR holds null.
     */
    public Boolean preciseAuth;
    public int irTeamAuthStatus;
    public String irTeamAuthTip;
    public String irTeamAuthCardURL;
    /**
     * Boxed like preciseAuth and also outside the parcel sequence, so a rebuilt copy has it null.
     */
    public Integer unCheckMsg;

    /**
     * Leaves every field at its Java default, for code that fills the fields one by one.
     */
    public UserDetail() {
    }

    /**
     * A Parcel carries no field names, so this must read in exactly the order writeToParcel
     * writes; one mismatch shifts every later value.
     */
    protected UserDetail(Parcel in) {
        NIMAcctount = in.readString();
        NIMToken = in.readString();
        uid = in.readInt();
        nickname = in.readString();
        gender = in.readInt();
        portraitUrl = in.readString();
        intro = in.readString();
        phoneNum = in.readString();
        fansCount = in.readInt();
        subscriberCount = in.readInt();
        countryCode = in.readString();
        country = in.readString();
        stateCode = in.readString();
        state = in.readString();
        cityCode = in.readString();
        city = in.readString();
        companyID = in.readInt();
        companyTitle = in.readString();
        // positionTitle comes before nameTitle here and in writeToParcel, unlike the declaration
        // order; keep both sides the same.
        positionTitle = in.readString();
        nameTitle = in.readString();
        isAuth = in.readInt();
        authStatus = in.readInt();
        authTip = in.readString();
        authCardURL = in.readString();
        irTeamAuthStatus = in.readInt();
        irTeamAuthTip = in.readString();
        irTeamAuthCardURL = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to make typed arrays of them.
     */
    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel in) {
            return new UserDetail(in);
        }

        @Override
        public UserDetail[] newArray(int size) {
            return new UserDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes the sequence the Parcel constructor reads back; the flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(NIMAcctount);
        parcel.writeString(NIMToken);
        parcel.writeInt(uid);
        parcel.writeString(nickname);
        parcel.writeInt(gender);
        parcel.writeString(portraitUrl);
        parcel.writeString(intro);
        parcel.writeString(phoneNum);
        parcel.writeInt(fansCount);
        parcel.writeInt(subscriberCount);
        parcel.writeString(countryCode);
        parcel.writeString(country);
        parcel.writeString(stateCode);
        parcel.writeString(state);
        parcel.writeString(cityCode);
        parcel.writeString(city);
        parcel.writeInt(companyID);
        parcel.writeString(companyTitle);
        parcel.writeString(positionTitle);
        parcel.writeString(nameTitle);
        parcel.writeInt(isAuth);
        parcel.writeInt(authStatus);
        parcel.writeString(authTip);
        parcel.writeString(authCardURL);
        parcel.writeInt(irTeamAuthStatus);
        parcel.writeString(irTeamAuthTip);
        parcel.writeString(irTeamAuthCardURL);
    }
}
