/*
 * Fetches one venue by id with an authenticated GET on the offer API and parses the body into a
 * Venue.
 */
package co.braviria.sdk.content.venue.network;

import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

public class GetVenueRequest extends GsonRequest<Venue>
{
    public GetVenueRequest( int venueId )
    {
        // Locale.US keeps the id in ASCII digits whatever the device locale, so id 42 gives
        // /venues/42.
        super( Method.GET, BaseRequest.API.OFFER, String.format( Locale.US, "/venues/%d", venueId ), Venue.class );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
