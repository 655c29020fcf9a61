package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Reads the logged-in consumer.
 */
public class ConsumerGetRequest extends GsonRequest<Consumer> {

    public ConsumerGetRequest() {
        super(Request.Method.GET, BaseRequest.API.CONSUMER, "/consumers", Consumer.class, true);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
