/*
 * Holds the body that starts a session, with the last store update timestamp and the device
 * position as latitude and longitude doubles.
 */
package au.com.syviria.api.tsapi.payloads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FplStartSessionPayload extends BaseGsonPayload {

    /**
     * Keys come from SerializedName, for example LastStoreUpdateTimestamp. The getters let callers
     * read back the values they sent.
     */
    @Expose
    @SerializedName("LastStoreUpdateTimestamp")
    private long lastStoreUpdateTimestamp;
    @Expose
    @SerializedName("Latitude")
    private double latitude;
    @Expose
    @SerializedName("Longitude")
    private double longitude;

    public FplStartSessionPayload(long lastStoreUpdateTimestamp, double latitude, double longitude) {
        this.lastStoreUpdateTimestamp = lastStoreUpdateTimestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getLastStoreUpdateTimestamp() {
        return lastStoreUpdateTimestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
