/*
 * Lists the venues attached to one offer through an authenticated GET on the offer API, with the
 * JSON array parsed as Venue[].
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

import java.util.Locale;

public class GetVenuesForOfferRequest extends GsonListRequest<Venue[]>
{
    public GetVenuesForOfferRequest( int offerId )
    {
        // For offer 7 the path is /offers/7/venues, and Locale.US fixes the digit format.
        super( Method.GET, BaseRequest.API.OFFER, String.format( Locale.US, "/offers/%d/venues", offerId ), Venue[].class );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
