/*
 * Holds an image's height and width and carries them across Android parcels. writeToParcel and the
 * Parcel constructor must keep the same order, height then width; swapping either would exchange
 * the two values on the receiving side.
 */
package com.callenia.luyan.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSize implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags) {
        out.writeInt(imageHeight);
        out.writeInt(imageWidth);
    }

    public ImageSize() {
    }

    protected ImageSize(Parcel in) {
        this.imageHeight = in.readInt();
        this.imageWidth = in.readInt();
    }

    public static final Parcelable.Creator<ImageSize> CREATOR = new Parcelable.Creator<ImageSize>() {
        @Override
        public ImageSize createFromParcel(Parcel source) {
            return new ImageSize(source);
        }

        @Override
        public ImageSize[] newArray(int size) {
            return new ImageSize[size];
        }
    };

    public int imageHeight;

    public int imageWidth;
}
