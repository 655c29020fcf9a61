/*
 * Builds an authenticated GET on the offer API's venue changeset path. It turns the criteria's
 * paging values and an optional last-update date into query parameters, and the response is parsed
 * into one VenuesChangeset.
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.VenueSearchCriteria;
import co.braviria.sdk.content.venue.model.VenuesChangeset;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

public class GetUpdatedVenuesRequest extends GsonRequest<VenuesChangeset>
{
    public GetUpdatedVenuesRequest( VenueSearchCriteria criteria )
    {
        super( Method.GET, BaseRequest.API.OFFER, "/venues/ChangeSet", VenuesChangeset.class );

        final Date lastUpdateDate = criteria.getLastUpdateDate();

        // With no date the lastUpdated parameter is left out entirely; otherwise the date is
        // formatted with DateTimeUtils.DATE_FORMATTER.
        if ( lastUpdateDate != null )
        {
            addQueryParam( "lastUpdated", DateTimeUtils.DATE_FORMATTER.format( lastUpdateDate ) );
        }
        addQueryParam( "limit", criteria.getLimit() );
        addQueryParam( "offset", criteria.getOffset() );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
