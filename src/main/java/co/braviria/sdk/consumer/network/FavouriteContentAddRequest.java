package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Marks a content item as a favourite of the consumer.
 */
public class FavouriteContentAddRequest extends BaseRequest<Void> {

    public FavouriteContentAddRequest(String contentId, FavouriteContentType contentType) {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/favouriteContent");
        addBodyParam("contentId", contentId);
        addHeader("contentType", contentType);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
