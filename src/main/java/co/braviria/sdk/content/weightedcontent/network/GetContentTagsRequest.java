/*
 * Fetches content tags from the offer API with an authenticated GET, filtered by one tagCode query
 * parameter and parsed into a ContentTag array.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.ContentTag;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class GetContentTagsRequest extends GsonListRequest<ContentTag[]>
{
    public GetContentTagsRequest( String tagCode )
    {
        super( Method.GET, BaseRequest.API.OFFER, "/contentTags", ContentTag[].class );

        // The tag code is passed through as given, with no null or empty check here.
        addQueryParam( "tagCode", tagCode );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
