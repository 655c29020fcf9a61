package co.braviria.sdk.authentication.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Completes a password reset with the code the reset e-mail carried.
 */
public class PasswordResetRequest extends BaseRequest<Void> {

    public PasswordResetRequest(String emailAddress, String resetCode) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/resetPassword");
        addBodyParam("emailAddress", emailAddress);
        addBodyParam("token", resetCode);
    }

    @Override
    public final boolean requiresAuthorization() {
        return false;
    }
}
