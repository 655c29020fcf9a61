package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.City;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads all cities; the callback gets them as a list.
 */
public class CitiesGetRequest extends GsonRequest<City[]> {

    public CitiesGetRequest() {
        super(Request.Method.GET, BaseRequest.API.LOCATION, "/cities", City[].class);
    }

    @Override
    protected final void deliverSuccess(City[] response) {
        resultCallback.onSuccess(response == null ? new ArrayList<City>() : new ArrayList<>(Arrays.asList(response)));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
