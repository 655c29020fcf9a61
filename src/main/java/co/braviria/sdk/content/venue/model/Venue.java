package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A venue (store) of a merchant; its id is the venueId of venue and weighted-content requests.
 */
public class Venue implements Parcelable {
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    protected Venue() {
    }

    protected Venue(Parcel in) {
        mId = in.readInt();
        mName = ParcelableUtils.readString(in);
    }

    public static final Creator<Venue> CREATOR = new Creator<Venue>() {
        @Override
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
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
