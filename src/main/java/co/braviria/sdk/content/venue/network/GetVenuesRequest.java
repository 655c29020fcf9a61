/*
 * Lists venues from the offer API with an authenticated GET, paged by the criteria's limit and
 * offset. The path must be ready before the superclass constructor runs, so a static helper
 * computes it from the criteria alone.
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.content.venue.model.VenueSearchCriteria;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

import java.util.Locale;

public class GetVenuesRequest extends GsonListRequest<Venue[]>
{
    public GetVenuesRequest( VenueSearchCriteria criteria )
    {
        super( Method.GET, BaseRequest.API.OFFER, getUrlPath( criteria ), Venue[].class );

        addQueryParam( "limit", criteria.getLimit() );
        addQueryParam( "offset", criteria.getOffset() );
    }

    /**
     * Static because it is called inside the super(...) arguments, before the instance exists. A
     * merchant id of 5 gives /merchants/5/venues, and a null id falls back to the unscoped /venues
     * path.
     */
    private static String getUrlPath( VenueSearchCriteria criteria )
    {
        final Integer merchantId = criteria.getMerchantId();

        if ( merchantId != null )
        {
            return String.format( Locale.US, "/merchants/%d/venues", merchantId );
        }
        else
        {
            return "/venues";
        }
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
