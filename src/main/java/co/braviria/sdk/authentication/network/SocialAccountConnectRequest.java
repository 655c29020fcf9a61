package co.braviria.sdk.authentication.network;

import co.braviria.sdk.authentication.model.SocialConnectionInfo;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Connects a social account to the logged-in consumer.
 */
public class SocialAccountConnectRequest extends BaseRequest<Void> {

    public SocialAccountConnectRequest(SocialConnectionInfo info) {
        super(Request.Method.PUT, BaseRequest.API.CONSUMER, "/consumers/socialconnection");
        addHeader("social_source", info.getSocialSource());
        addBodyParam("credential", info.getThirdPartyToken());
        addBodyParam("updateConsumerInfo", info.isUpdateConsumerInfo());
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
