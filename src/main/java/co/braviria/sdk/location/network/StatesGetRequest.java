package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.State;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads all states; the callback gets them as a list.
 */
public class StatesGetRequest extends GsonRequest<State[]> {

    public StatesGetRequest() {
        super(Request.Method.GET, BaseRequest.API.LOCATION, "/states", State[].class);
    }

    @Override
    protected final void deliverSuccess(State[] response) {
        resultCallback.onSuccess(response == null ? new ArrayList<State>() : new ArrayList<>(Arrays.asList(response)));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
