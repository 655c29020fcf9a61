/*
 * Requests a verification token for the signed-in consumer, parsed by Gson into VerificationToken.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.VerificationToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class GetVerificationTokenRequest extends GsonRequest<VerificationToken> {

    public GetVerificationTokenRequest(boolean numericToken) {
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/me/verificationtoken", VerificationToken.class);
        // Sent as a query parameter; the flag selects a numeric form of the token.
        addQueryParam("numericToken", numericToken);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
