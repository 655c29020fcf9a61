package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.network.request.BaseRequest;

/**
 * Adds one favourite for the signed-in consumer.
 */
public class AddFavouriteContentRequest extends BaseRequest<Void> {

    /**
     * Add a new favourite content
     *
     * @param contentId   - The content id
     * @param contentType - The content type
     */
    public AddFavouriteContentRequest(String contentId, FavouriteContentType contentType) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/consumers/favouriteContent");
        addBodyParam("contentId", contentId);
        // contentType goes in the body as a string. RemoveFavouriteContentRequest sends the same
        // values as query parameters instead.
        addBodyParamAsString("contentType", contentType);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
