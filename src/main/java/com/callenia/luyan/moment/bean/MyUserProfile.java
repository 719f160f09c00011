/*
 * Holds one user's profile and location and flattens it into an Android Parcel so it can be passed
 * between components. The Parcel constructor reads the fifteen fields in exactly the order and
 * types that writeToParcel writes them, and CREATOR is the hook the framework calls to rebuild
 * instances.
 */
package com.callenia.luyan.moment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyUserProfile implements Parcelable {
    public String userID;                                   //用户账号ID
    public String nickname;                                 //用户昵称
    public String portraitUrl;                              //用户头像url
    public int gender;                                   //用户性别
    public String signature;                                //个性签名
    public String accountID;                                     //用户自定义帐号ID
    public String birthday;                                    //生日
    public int age;                                      //年龄
    public int weight;                                   //体重
    public int height;                                      //身高
    public int isMarry;                                  //未婚已婚
    public int curCityCode;                              //城市ID
    public String curCity;                                  //城市
    public double longitude;
    public double latitude;

    public MyUserProfile() {
    }

    /**
     * Any added field must be read here at the same position it is written below, or every later
     * field is read from the wrong bytes.
     */
    protected MyUserProfile(Parcel in) {
        userID = in.readString();
        nickname = in.readString();
        portraitUrl = in.readString();
        gender = in.readInt();
        signature = in.readString();
        accountID = in.readString();
        birthday = in.readString();
        age = in.readInt();
        weight = in.readInt();
        height = in.readInt();
        isMarry = in.readInt();
        curCityCode = in.readInt();
        curCity = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    /**
     * newArray lets the framework build typed arrays of profiles when unmarshalling.
     */
    public static final Creator<MyUserProfile> CREATOR = new Creator<MyUserProfile>() {
        @Override
        public MyUserProfile createFromParcel(Parcel in) {
            return new MyUserProfile(in);
        }

        @Override
        public MyUserProfile[] newArray(int size) {
            return new MyUserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userID);
        parcel.writeString(nickname);
        parcel.writeString(portraitUrl);
        parcel.writeInt(gender);
        parcel.writeString(signature);
        parcel.writeString(accountID);
        parcel.writeString(birthday);
        parcel.writeInt(age);
        parcel.writeInt(weight);
        parcel.writeInt(height);
        parcel.writeInt(isMarry);
        parcel.writeInt(curCityCode);
        parcel.writeString(curCity);
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
    }
}
