package co.braviria.sdk.crossreference.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Link between the consumer (or device) and an id in another system, e.g. its push token.
 */
public class CrossReference implements Parcelable {

    /**
     * Systems the SDK itself links to. GCM also covers FCM tokens.
     */
    public enum Type {
        GCM(1);

        private final int mCode;

        Type(int code) {
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }

    @SerializedName("systemType")
    private Integer mSystemType;

    @SerializedName("externalId")
    private String mExternalId;

    public CrossReference() {
    }

    protected CrossReference(Parcel in) {
        mSystemType = ParcelableUtils.readInteger(in);
        mExternalId = ParcelableUtils.readString(in);
    }

    public static final Creator<CrossReference> CREATOR = new Creator<CrossReference>() {
        @Override
        public CrossReference createFromParcel(Parcel in) {
            return new CrossReference(in);
        }

        @Override
        public CrossReference[] newArray(int size) {
            return new CrossReference[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mSystemType);
        ParcelableUtils.write(dest, mExternalId);
    }

    public Integer getSystemType() {
        return mSystemType;
    }

    public String getExternalId() {
        return mExternalId;
    }
}
