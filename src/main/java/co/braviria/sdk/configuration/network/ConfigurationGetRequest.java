/*
 * Describes a GET of "/configurations" on the configuration API, whose response GsonRequest parses
 * into a ServerConfiguration; the request follows redirects and declares that it needs no
 * authorization.
 */
package co.braviria.sdk.configuration.network;

import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

public class ConfigurationGetRequest extends GsonRequest<ServerConfiguration> {

    public ConfigurationGetRequest() {
        // 0 is the GET method
        super(Method.GET, BaseRequest.API.CONFIGURATION, "/configurations", ServerConfiguration.class);
    }

    @Override
    public final boolean allowsRedirect() {
        return true;
    }

    @Override
    public final boolean requiresAuthorization() {
        return false;
    }
}
