package co.braviria.sdk.location.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Represents geofence entry received from backend, with coordinates of center and radius
 */
@SuppressWarnings({"unused", "RedundantIfStatement"})
public class VMobGeofence implements Parcelable {
    @SerializedName("id")
    private String mId;

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("radius")
    private float mRadius;

    public VMobGeofence() {
    }

    // Identity is the server ID alone; coordinates and radius are ignored, so two entries with the
    // same ID are equal and collapse in sets. mId must be set before equals or hashCode runs, or a
    // NullPointerException is thrown.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VMobGeofence)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        return this.mId.equals(((VMobGeofence)o).getId());
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which compares only mId.
        return mId.hashCode();
    }

    /**
     * Returns geofence ID assigned by the server
     */
    public String getId() {
        return mId;
    }

    /**
     * Returns latitude (Y coordinate) of geofence's center
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * Returns longitude (X coordinate) of geofence's center
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Returns geofence's radius
     */
    public float getRadius() {
        return mRadius;
    }

    /**
     * Sets geofence ID assigned by the server
     */
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Sets latitude (Y coordinate) of geofence's center
     */
    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    /**
     * Sets longitude (X coordinate) of geofence's center
     */
    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    /**
     * Sets geofence's radius
     */
    public void setRadius(float radius) {
        this.mRadius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The field order here must match the Parcel constructor exactly: ID, latitude, longitude,
    // radius.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ID goes through ParcelableUtils, so the constructor must read it back with
        // ParcelableUtils.readString.
        ParcelableUtils.write(dest, this.mId);
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
        dest.writeFloat(this.mRadius);
    }

    // Reads the fields back in the order writeToParcel wrote them.
    protected VMobGeofence(Parcel in) {
        this.mId = ParcelableUtils.readString(in);
        this.mLatitude = in.readDouble();
        this.mLongitude = in.readDouble();
        this.mRadius = in.readFloat();
    }

    @Override
    public String toString() {
        return String.format("ID: %s, Latitude: %s, Longitude: %s, Radius: %s",
                mId, mLatitude, mLongitude, mRadius
        );
    }

    // Parcelable requires this static CREATOR to rebuild instances from a Parcel.
    public static final Creator<VMobGeofence> CREATOR = new Creator<VMobGeofence>() {
        public VMobGeofence createFromParcel(Parcel source) {
            return new VMobGeofence(source);
        }

        public VMobGeofence[] newArray(int size) {
            return new VMobGeofence[size];
        }
    };
}
