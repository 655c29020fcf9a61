/*
 * Sets a new password using a reset token, outside any logged-in session.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class ResetPasswordRequest extends BaseRequest<Void> {

    public ResetPasswordRequest(String token, String newPassword) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/resetPassword");
        addBodyParam("newPassword", newPassword);
        addBodyParam("token", token);
    }

    @Override
    public boolean needsAccessToken() {
        // The reset token in the body authorises the change, so no access token is attached.
        return false;
    }
}
