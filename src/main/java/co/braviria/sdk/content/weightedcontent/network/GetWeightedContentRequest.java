/*
 * Searches weighted content on the consumer API with an authenticated GET, copying each filter
 * from the search criteria into a query parameter. The content types are joined into one
 * comma-separated include value. The date is formatted in UTC, and both of these are sent only
 * when present. The response is parsed as a WeightedContent array.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContent;
import co.braviria.sdk.content.weightedcontent.model.WeightedContentSearchCriteria;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

public class GetWeightedContentRequest extends GsonListRequest<WeightedContent[]>
{
    public GetWeightedContentRequest( WeightedContentSearchCriteria criteria )
    {
        super( Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContent", WeightedContent[].class );

        addQueryParam( "latitude", criteria.getLatitude() );
        addQueryParam( "longitude", criteria.getLongitude() );
        addQueryParam( "categoryId", criteria.getCategoryId() );
        addQueryParam( "tagExpression", criteria.getTagsFilterExpression() );

        WeightedContent.Type[] types = criteria.getContentTypes();
        // An empty array is skipped along with null, so the trim below never runs on an empty
        // string, where length minus one would be negative.
        if ( types != null && types.length > 0 )
        {
            String typesString = "";

            for ( WeightedContent.Type contentType : types )
            {
                typesString += contentType.toString() + ",";
            }

            // Drops the trailing comma the loop leaves behind: types A and B build "A,B,", which
            // is trimmed to "A,B".
            typesString = typesString.substring( 0, typesString.length() - 1 );

            addQueryParam( "include", typesString );
        }

        Date date = criteria.getDateTime();
        if ( date != null )
        {
            // Uses the UTC date-time formatter, while GetUpdatedVenuesRequest uses DATE_FORMATTER
            // for its date.
            addQueryParam( "dateTime", DateTimeUtils.DATE_TIME_FORMATTER_UTC.format( date ) );
        }

        addQueryParam( "limit", criteria.getLimit() );
        addQueryParam( "offset", criteria.getOffset() );

        addQueryParam( "regionId", criteria.getRegionId() );

        addQueryParam( "includeVenueRelatedOffers", criteria.isIncludeVenueRelatedOffers() );
        addQueryParam( "ignoreDailyTimeFilter", criteria.isIgnoreDailyTimeFilter() );

        addQueryParam( "venueId", criteria.getVenueId() );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
