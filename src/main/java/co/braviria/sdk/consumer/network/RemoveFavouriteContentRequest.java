/*
 * Removes one favourite item for the signed-in consumer, identified by content id and type.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.network.request.BaseRequest;

public class RemoveFavouriteContentRequest extends BaseRequest<Void> {

    public RemoveFavouriteContentRequest(String contentId, FavouriteContentType contentType) {
        super(Method.DELETE, BaseRequest.API.CONSUMER, "/consumers/favouriteContent");
        // Both keys travel as query parameters because DELETE sends no body here.
        addQueryParam("contentId", contentId);
        addQueryParam("contentType", contentType);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
