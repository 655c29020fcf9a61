package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Asks the backend to send the consumer the history of their consents.
 */
public class ConsentHistoryRequest extends BaseRequest<Void> {

    public ConsentHistoryRequest() {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/me/consent/history");
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
