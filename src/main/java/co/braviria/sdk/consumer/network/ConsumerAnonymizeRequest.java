package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Anonymizes the consumer's data.
 */
public class ConsumerAnonymizeRequest extends BaseRequest<Void> {

    public ConsumerAnonymizeRequest() {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/anonymize");
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
