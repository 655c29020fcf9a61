/*
 * Fetches weighted content titles from the consumer API with an authenticated GET, parsed into a
 * WeightedContentTitle array.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContentTitle;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class GetWeightedContentTitlesRequest extends GsonListRequest<WeightedContentTitle[]>
{
    public GetWeightedContentTitlesRequest( Integer organisationId )
    {
        super( Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContentTitles", WeightedContentTitle[].class );

        // organisationId is a boxed Integer, so null may be passed here, and how it is sent is
        // left to addQueryParam.
        addQueryParam( "organisationId", organisationId );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
