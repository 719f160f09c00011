/*
 * Carries the results of a live session (liveId, second, giftProfit, totalViewer, serviceIncome,
 * ticketIncome, patientCount) through Android parcels. writeToParcel and the Parcel constructor
 * handle the seven fields in one fixed order that mixes ints and doubles, so a new field must go
 * at the same position in both or every later value is misread.
 */
package com.callenia.luyan.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveResult implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags) {
        out.writeInt(liveId);
        out.writeInt(second);
        out.writeDouble(giftProfit);
        out.writeInt(totalViewer);
        out.writeDouble(serviceIncome);
        out.writeDouble(ticketIncome);
        out.writeInt(patientCount);
    }

    public LiveResult() {
    }

    protected LiveResult(Parcel in) {
        this.liveId = in.readInt();
        this.second = in.readInt();
        this.giftProfit = in.readDouble();
        this.totalViewer = in.readInt();
        this.serviceIncome = in.readDouble();
        this.ticketIncome = in.readDouble();
        this.patientCount = in.readInt();
    }

    /**
     * The Android framework finds this static CREATOR field by name to rebuild LiveResult objects
     * and arrays from a parcel.
     */
    public static final Parcelable.Creator<LiveResult> CREATOR = new Parcelable.Creator<LiveResult>() {
        @Override
        public LiveResult createFromParcel(Parcel source) {
            return new LiveResult(source);
        }

        @Override
        public LiveResult[] newArray(int size) {
            return new LiveResult[size];
        }
    };

    public int liveId;
    public int second;
    public double giftProfit;
    public int totalViewer;
    public double serviceIncome;
    public double ticketIncome;
    public int patientCount;
}
