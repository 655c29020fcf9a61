package co.braviria.sdk.location.geofence.network;

import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Deprecated per-location geofence download, used while the server config has no geo-tile size:
 * the geofences around the given position.
 */
public class GeofencesGetRequest extends GsonRequest<VMobGeofence[]> {

    public GeofencesGetRequest(double latitude, double longitude) {
        super(Request.Method.GET, BaseRequest.API.LOCATION, "/geofences", VMobGeofence[].class);
        addQueryParam("latitude", latitude);
        addQueryParam("longitude", longitude);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
