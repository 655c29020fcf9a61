/*
 * Requests the beacon groups from the beacons API with an authenticated GET on its base path,
 * parsing the body into GetBeaconsResponse.
 */
package co.braviria.sdk.location.beacon.network;

import co.braviria.sdk.location.beacon.model.GetBeaconsResponse;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class GetBeaconsRequest extends GsonRequest<GetBeaconsResponse>
{
    /**
     * Protected, so only code in this package or subclasses can create the request.
     */
    protected GetBeaconsRequest()
    {
        super( Method.GET, BaseRequest.API.BEACONS, "", GetBeaconsResponse.class );
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
