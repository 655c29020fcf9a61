package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Updates the consumer's consent status; the backend answers with the stored status.
 */
public class ConsentUpdateRequest extends GsonRequest<ConsentStatus> {

    public ConsentUpdateRequest(ConsentStatus consentStatus) {
        super(Request.Method.PUT, BaseRequest.API.CONSUMER, "/consumers/me/consent", ConsentStatus.class);
        setBody(gson.toJson(consentStatus));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
