package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.City;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Reads one city.
 */
public class CityGetRequest extends GsonRequest<City> {

    public CityGetRequest(int cityId) {
        super(Request.Method.GET, BaseRequest.API.LOCATION, "/cities/" + cityId, City.class);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
