package co.braviria.sdk.location.network;

import co.braviria.sdk.location.model.State;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Reads one state.
 */
public class StateGetRequest extends GsonRequest<State> {

    public StateGetRequest(int stateId) {
        super(Request.Method.GET, BaseRequest.API.LOCATION, "/states/" + stateId, State.class);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
