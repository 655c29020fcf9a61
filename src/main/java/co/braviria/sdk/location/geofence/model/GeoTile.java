package co.braviria.sdk.location.geofence.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A geo-tile from the backend: its id ("column,row") and the geofences inside it.
 */
public class GeoTile {

    @SerializedName("id")
    private String mId;

    @SerializedName("geofences")
    private List<VMobGeofence> mGeofences;

    public String getId() {
        return mId;
    }

    public List<VMobGeofence> getGeofences() {
        return mGeofences;
    }
}
