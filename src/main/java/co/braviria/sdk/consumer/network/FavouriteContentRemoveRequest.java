package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Removes a content item from the consumer's favourites.
 */
public class FavouriteContentRemoveRequest extends BaseRequest<Void> {

    public FavouriteContentRemoveRequest(String contentId, FavouriteContentType contentType) {
        super(Request.Method.DELETE, BaseRequest.API.CONSUMER, "/consumers/favouriteContent");
        addQueryParam("contentId", contentId);
        addQueryParam("contentType", contentType);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
