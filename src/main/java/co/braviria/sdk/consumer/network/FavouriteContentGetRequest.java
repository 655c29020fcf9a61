package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.FavouriteContent;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.android.volley.Request;

/**
 * Reads the consumer's favourite offers, venues, advertisements and merchants.
 */
public class FavouriteContentGetRequest extends GsonRequest<FavouriteContent> {

    public FavouriteContentGetRequest() {
        super(Request.Method.GET, BaseRequest.API.CONSUMER, "/consumers/favouriteContent", FavouriteContent.class);
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
