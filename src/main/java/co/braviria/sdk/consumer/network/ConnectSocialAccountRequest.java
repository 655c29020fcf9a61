/*
 * Links a social account to the signed-in consumer by PUTting the social source, its credential
 * token and a flag.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.network.request.BaseRequest;

public class ConnectSocialAccountRequest extends BaseRequest<Void> {

    public ConnectSocialAccountRequest(SocialSource socialSource, String socialToken, boolean updateConsumerInfo) {
        super(Method.PUT, BaseRequest.API.CONSUMER, "/consumers/socialconnection");
        addBodyParamAsString("social_source", socialSource);
        addBodyParam("credential", socialToken);
        // Sent as a boolean, so the server decides whether to copy social profile data into the
        // consumer.
        addBodyParam("updateConsumerInfo", updateConsumerInfo);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
