/*
 * Asks the server to email a password reset to the given address.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class SendPasswordResetRequest extends BaseRequest<Void> {

    public SendPasswordResetRequest(String emailAddress) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/resetPassword");
        addBodyParam("emailAddress", emailAddress);
        // This fixed action value is sent with every request and selects the email-reset flow on
        // the shared endpoint.
        addBodyParam("action", "emailPasswordReset");
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
