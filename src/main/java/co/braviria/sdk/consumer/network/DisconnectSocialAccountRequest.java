/*
 * Removes the link between the signed-in consumer and one social source, via an authenticated
 * DELETE.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.network.request.BaseRequest;

public class DisconnectSocialAccountRequest extends BaseRequest<Void> {

    public DisconnectSocialAccountRequest(SocialSource socialSource) {
        super(Method.DELETE, BaseRequest.API.CONSUMER, "/consumers/socialconnection");
        // The source goes in the query string, not in a body, because this is a DELETE.
        addQueryParam("social_source", socialSource);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
