package co.braviria.sdk.authentication.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Asks the backend to e-mail a password reset to the address.
 */
public class PasswordForgotRequest extends BaseRequest<Void> {

    public PasswordForgotRequest(String emailAddress) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/resetPassword");
        addBodyParam("emailAddress", emailAddress);
        addBodyParam("action", "emailPasswordReset");
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
