/*
 * Posts the current and the new password to change the signed-in consumer's password; this needs
 * an access token.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class ChangePasswordRequest extends BaseRequest<Void> {

    public ChangePasswordRequest(String currentPassword, String newPassword) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/password");
        addBodyParam("currentPassword", currentPassword);
        addBodyParam("newPassword", newPassword);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
