/*
 * Fetches one weighted content item from the consumer API with an authenticated GET. It sends the
 * item's id, its type and an optional position as query parameters.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContent;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class GetWeightedContentItemRequest extends GsonRequest<WeightedContent>
{
    public GetWeightedContentItemRequest( int weightedContentId, WeightedContent.Type type, Float latitude, Float longitude )
    {
        super( Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContentItem", WeightedContent.class );

        addQueryParam( "weightedContentId", weightedContentId );
        addQueryParam( "type", type );
        // Latitude and longitude are boxed Float, so callers can pass null when no position is
        // known. How a null is sent is left to addQueryParam.
        addQueryParam( "latitude", latitude );
        addQueryParam( "longitude", longitude );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
