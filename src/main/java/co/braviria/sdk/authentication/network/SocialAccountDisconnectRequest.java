package co.braviria.sdk.authentication.network;

import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Disconnects a social account from the logged-in consumer.
 */
public class SocialAccountDisconnectRequest extends BaseRequest<Void> {

    public SocialAccountDisconnectRequest(SocialSource socialSource) {
        super(Request.Method.DELETE, BaseRequest.API.CONSUMER, "/consumers/socialconnection");
        addQueryParam("social_source", socialSource);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
