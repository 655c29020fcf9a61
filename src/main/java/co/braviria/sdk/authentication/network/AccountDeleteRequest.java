package co.braviria.sdk.authentication.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Deletes the account of the current token (consumer or device).
 */
public class AccountDeleteRequest extends BaseRequest<Void> {

    public AccountDeleteRequest() {
        super(Request.Method.DELETE, BaseRequest.API.CONSUMER, "/consumers");
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
