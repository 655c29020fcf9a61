package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.EmailTemplateCode;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Asks the backend to send the consumer an e-mail built from a template.
 */
public class EmailSendingRequest extends BaseRequest<Void> {

    public EmailSendingRequest(EmailTemplateCode templateCode, String userName, String consumerFirstName) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/emails");
        addHeader("templateCode", templateCode);
        addBodyParam("username", userName);
        addBodyParam("firstName", consumerFirstName);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
