/*
 * Replaces the signed-in consumer's profile by PUTting the Consumer serialized as JSON.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.util.GsonUtils;

import com.google.gson.Gson;

public class UpdateConsumerRequest extends BaseRequest<Void> {

    public UpdateConsumerRequest(Consumer consumer) {
        super(Method.PUT, BaseRequest.API.CONSUMER, "/consumers");

        // Gson with date handling for the consumer's date fields
        Gson gson = GsonUtils.getDateGson(true);

        // Uses its own date-aware Gson rather than the request's default one, so the Consumer's
        // date fields serialize in the expected format.
        setBody(gson.toJson(consumer));
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
