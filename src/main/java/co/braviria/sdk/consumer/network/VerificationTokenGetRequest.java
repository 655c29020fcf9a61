package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.VerificationToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Gets a verification token for the consumer; invalidate drops the previous one.
 */
public class VerificationTokenGetRequest extends GsonRequest<VerificationToken> {

    public VerificationTokenGetRequest(boolean invalidate) {
        super(Request.Method.GET, BaseRequest.API.CONSUMER, "/consumers/me/verificationtoken", VerificationToken.class);
        addQueryParam("invalidate", invalidate);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
