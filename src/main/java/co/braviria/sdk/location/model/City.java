/*
 * Holds a city record that Gson fills from the JSON keys id, stateId, name, locationLat and
 * locationLong, and carries it across Android Parcels. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order: id, state ID, name, latitude, longitude.
 */
package co.braviria.sdk.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class City implements Parcelable {
    @SerializedName("id")
    private int mId;
    @SerializedName("stateId")
    private int mStateId;
    @SerializedName("name")
    private String mName;
    /**
     * Boxed Double, so it stays null when the JSON has no locationLat; callers of getLatitude must
     * check for null before unboxing.
     */
    @SerializedName("locationLat")
    private Double mLatitude;
    @SerializedName("locationLong")
    private Double mLongitude;

    protected City() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected City(Parcel in) {
        mId = in.readInt();
        mStateId = in.readInt();
        mName = ParcelableUtils.readString(in);
        mLatitude = ParcelableUtils.readDouble(in);
        mLongitude = ParcelableUtils.readDouble(in);
    }

    public int getId() {
        return mId;
    }

    public int getStateId() {
        return mStateId;
    }

    public String getName() {
        return mName;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mStateId);
        ParcelableUtils.write(dest, mName);
        ParcelableUtils.write(dest, mLatitude);
        ParcelableUtils.write(dest, mLongitude);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
