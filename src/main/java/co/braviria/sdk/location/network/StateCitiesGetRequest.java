package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.City;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the cities of a state; the callback gets them as a list.
 */
public class StateCitiesGetRequest extends GsonRequest<City[]> {

    public StateCitiesGetRequest(int stateId) {
        super(Request.Method.GET, BaseRequest.API.LOCATION, "/states/" + stateId + "/cities", City[].class);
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
