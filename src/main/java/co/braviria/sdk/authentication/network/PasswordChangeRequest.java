package co.braviria.sdk.authentication.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Changes the logged-in consumer's password.
 */
public class PasswordChangeRequest extends BaseRequest<Void> {

    public PasswordChangeRequest(String newPassword, String currentPassword) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/password");
        addBodyParam("currentPassword", currentPassword);
        addBodyParam("newPassword", newPassword);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
