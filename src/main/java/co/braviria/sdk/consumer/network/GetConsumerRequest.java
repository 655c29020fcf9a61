/*
 * Fetches the signed-in consumer's profile, which Gson parses into a Consumer; an access token is
 * required.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class GetConsumerRequest extends GsonRequest<Consumer> {

    public GetConsumerRequest() {
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers", Consumer.class, true);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
