/*
 * Fetches the signed-in consumer's favourite content with an authenticated GET. Gson parses the
 * response into FavouriteContent.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContent;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class GetFavouriteContentRequest extends GsonRequest<FavouriteContent> {

    /**
     * Get a list of favourite contents
     */
    public GetFavouriteContentRequest() {
        // Unlike GetConsumerRequest, this uses the constructor without the trailing boolean flag.
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/favouriteContent", FavouriteContent.class);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
