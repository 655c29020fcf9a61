package co.braviria.sdk.content.merchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A merchant; its id is the merchantId of offer and venue searches.
 */
public class Merchant implements Parcelable {
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    protected Merchant() {
    }

    protected Merchant(Parcel in) {
        mId = in.readInt();
        mName = ParcelableUtils.readString(in);
    }

    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mName);
    }
}
