/*
 * Holds one beacon's identity, a UUID with major and minor numbers, plus a double kept as
 * distance. Gson maps it from the JSON keys in the SerializedName annotations, and Android passes
 * it between components as a Parcelable. The CREATOR rebuilds instances through the Parcel
 * constructor, which must read the fields in the same order that writeToParcel writes them.
 */
package co.braviria.sdk.location.beacon.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class VMobBeacon implements Parcelable {
    public static final Parcelable.Creator<VMobBeacon> CREATOR
            = new Parcelable.Creator<VMobBeacon>() {
        public VMobBeacon createFromParcel(Parcel in) {
            return new VMobBeacon(in);
        }

        public VMobBeacon[] newArray(int size) {
            return new VMobBeacon[size];
        }
    };
    @SerializedName("proximityUuid")
    private String mUuid;
    @SerializedName("majorNumber")
    private int mMajor;
    @SerializedName("minorNumber")
    private int mMinor;
    @SerializedName("signalStrength")
    private double mDistance;

    protected VMobBeacon() {
    }

    /**
     * Reads uuid, then major, minor and distance; changing this order without changing
     * writeToParcel to match scrambles the fields.
     */
    protected VMobBeacon(Parcel in) {
        mUuid = ParcelableUtils.readString(in);
        mMajor = in.readInt();
        mMinor = in.readInt();
        mDistance = in.readDouble();
    }

    public VMobBeacon(String uuid, int major, int minor, double distance) {
        mUuid = uuid;
        mMajor = major;
        mMinor = minor;
        mDistance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identity is UUID plus major plus minor only, so two copies of the same beacon with different
     * distances are equal; mUuid must be non-null or this throws a NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VMobBeacon)) {
            return false;
        }

        VMobBeacon vMobBeacon = (VMobBeacon) o;

        return mUuid.equals(vMobBeacon.mUuid)
                && mMajor == vMobBeacon.mMajor
                && mMinor == vMobBeacon.mMinor;
    }

    public double getDistance() {
        return mDistance;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    public String getUuid() {
        return mUuid;
    }

    /**
     * Uses the same three fields as equals and leaves distance out, so equal objects get equal
     * hashes; different beacons can still share a hash, e.g. major 1 with minor 2 and major 2 with
     * minor 1.
     */
    @Override
    public int hashCode() {
        return mUuid.hashCode() + mMajor + mMinor;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public void setMajor(int major) {
        mMajor = major;
    }

    public void setMinor(int minor) {
        mMinor = minor;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    @Override
    public String toString() {
        return String.format("%s, %d, %d", mUuid, mMajor, mMinor);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mUuid);
        dest.writeInt(mMajor);
        dest.writeInt(mMinor);
        dest.writeDouble(mDistance);
    }
}
