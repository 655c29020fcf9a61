package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.util.GsonUtils;

import com.android.volley.Request;

/**
 * Updates the logged-in consumer with the given details.
 */
public class ConsumerUpdateRequest extends BaseRequest<Void> {

    public ConsumerUpdateRequest(Consumer consumer) {
        super(Request.Method.PUT, BaseRequest.API.CONSUMER, "/consumers");
        setBody(GsonUtils.getDateGson(true).toJson(consumer));
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
