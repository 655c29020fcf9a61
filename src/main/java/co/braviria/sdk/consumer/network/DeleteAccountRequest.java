/*
 * Deletes the signed-in consumer's account with an authenticated DELETE and expects no response
 * body.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

public class DeleteAccountRequest extends BaseRequest<Void> {
    public DeleteAccountRequest() {
        super(Method.DELETE, BaseRequest.API.CONSUMER, "/consumers");
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
