// Stand-in for the Google Mobile Ads SDK's internal error parcel (code and message).
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels an error code and message; CREATOR reads them back in writeToParcel's order.
 */
public class ErrorParcel implements Parcelable {
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new Parcelable.Creator<ErrorParcel>() {
        @Override
        public ErrorParcel createFromParcel(Parcel in) {
            return new ErrorParcel(in.readInt(), in.readString());
        }

        @Override
        public ErrorParcel[] newArray(int size) {
            return new ErrorParcel[size];
        }
    };

    public final int code;
    public final String message;

    public ErrorParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
