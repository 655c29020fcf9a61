package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Reads the consumer's consent status.
 */
public class ConsentGetRequest extends GsonRequest<ConsentStatus> {

    public ConsentGetRequest() {
        super(Request.Method.GET, BaseRequest.API.CONSUMER, "/consumers/me/consent", ConsentStatus.class);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
