/*
 * Holds a consumer's consent state: an email address, an overall consent flag and a map of
 * per-service Boolean flags keyed by String. It reads from and writes to JSON under the serialised
 * names, and passes between Android components as a Parcelable. The parcel holds the email string,
 * one consent byte and a Bundle carrying the map. The Parcel constructor must read them in the
 * same order writeToParcel writes them.
 */
package co.braviria.sdk.consumer.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ConsentStatus implements Parcelable {

    /**
     * Bundle key for the map, which is stored as a Serializable; this works because HashMap is
     * Serializable.
     */
    private static final String KEY_MAP = "map";

    @SerializedName("emailAddress")
    private String mEmailAddress;

    @SerializedName("consentToStoreAndProcess")
    private Boolean mIsConsentGranted;

    @SerializedName("services")
    private HashMap<String, Boolean> mConsentForServices;

    public ConsentStatus() {
    }

    public ConsentStatus(String emailAddress, Boolean isConsentGranted, HashMap<String, Boolean> consentForServices) {
        mEmailAddress = emailAddress;
        mIsConsentGranted = isConsentGranted;
        mConsentForServices = consentForServices;
    }

    public ConsentStatus(Parcel in) {
        mEmailAddress = in.readString();
        // Any non-zero byte reads back as true, while writeToParcel writes only 1 or 0.
        mIsConsentGranted = in.readByte() != 0;
        Bundle bundle = in.readBundle();
        // The value comes back as a Serializable and is cast, unchecked, to HashMap<String,
        // Boolean>.
        mConsentForServices = (HashMap<String, Boolean>) bundle.getSerializable(KEY_MAP);
    }

    /**
     * @see {@link Parcelable}
     */
    public static final Creator<ConsentStatus> CREATOR = new Creator<ConsentStatus>() {
        @Override
        public ConsentStatus createFromParcel(Parcel in) {
            return new ConsentStatus(in);
        }

        @Override
        public ConsentStatus[] newArray(int size) {
            return new ConsentStatus[size];
        }
    };

    /**
     * @see {@link Parcelable}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @see {@link Parcelable}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEmailAddress);
        dest.writeByte((byte) (mIsConsentGranted ? 1 : 0));
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MAP, mConsentForServices);
        dest.writeBundle(bundle);
    }

    public HashMap<String, Boolean> getConsentForServices() {
        return mConsentForServices;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public boolean isConsentGranted() {
        return mIsConsentGranted;
    }

    public void setConsentGranted(boolean isConsentGranted) {
        mIsConsentGranted = isConsentGranted;
    }

    public void setConsentServices(HashMap<String, Boolean> consentForServices) {
        mConsentForServices = consentForServices;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }
}
