package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contains the response from a successful consumer login.
 */
public class LoginResponse extends AccessToken implements Parcelable {

    /**
     * Null unless the login request asked for cross-references.
     */
    @SerializedName("crossReferences")
    private List<CrossReference> mCrossReferences;

    @SerializedName("consumerInfo")
    private Consumer mConsumer;

    public LoginResponse() {
    }

    /**
     * Only this class's two fields are read. Nothing inherited from AccessToken is restored from
     * the parcel, and writeToParcel does not write it.
     */
    protected LoginResponse(Parcel in) {
        // Consumer first, then cross-references: must match the order in writeToParcel.
        mConsumer = ParcelableUtils.readParcelable(in, Consumer.class);
        mCrossReferences = ParcelableUtils.readParcelableList(in, CrossReference.class);
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the Parcel constructor; the consumer is written before the
        // cross-reference list.
        ParcelableUtils.write(dest, mConsumer, flags);
        ParcelableUtils.writeParcelableList(dest, mCrossReferences, flags);
    }

    /**
     * Retrieves the consumer related to the access token.
     * <p/>
     * Note: Consumer will only be returned if the related login request specifies this in its parameters.
     */
    public Consumer getConsumer() {
        return mConsumer;
    }

    /**
     * Retrieves the cross-references linked to the related consumer.
     * <p/>
     * Note: The cross-references will only be returned if related login request specifies this in its parameters.
     */
    public List<CrossReference> getCrossReferences() {
        return mCrossReferences;
    }

    /**
     * @hide
     */
    public void setConsumer(Consumer consumer) {
        mConsumer = consumer;
    }

    /**
     * @hide
     */
    public void setCrossReferences(List<CrossReference> crossReferences) {
        mCrossReferences = crossReferences;
    }
}
