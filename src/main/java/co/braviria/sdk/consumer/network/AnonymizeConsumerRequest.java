/*
 * Sends a bodiless authenticated POST asking the server to anonymize the signed-in consumer; the
 * request has no response body.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class AnonymizeConsumerRequest extends BaseRequest<Void> {

    public AnonymizeConsumerRequest() {
        super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/anonymize");
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
