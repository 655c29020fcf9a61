/*
 * Sends a GET to the configuration API's /geotiles path with the centre tile ID as a query
 * parameter and parses the reply as a GeoTile array.
 */
package co.braviria.sdk.location.geofence.network;

import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

public class GeoTilesGetRequest extends GsonRequest<GeoTile[]> {
    public GeoTilesGetRequest(String centerTileId) {
        super(Request.Method.GET, BaseRequest.API.CONFIGURATION, "/geotiles", GeoTile[].class);
        addQueryParam("centerTileId", centerTileId);
    }

    @Override
    public final boolean requiresAuthorization() {
        return false;
    }
}
