/*
 * Builds an authorized POST to the consumer API's /crossReferences path, sending a system type and
 * an external id as body parameters. Redirect handling follows the flag given to the constructor.
 */
package co.braviria.sdk.crossreference.network;

import co.braviria.sdk.network.request.BaseRequest;

public class CrossReferenceCreateRequest extends BaseRequest<Void> {
    private final boolean allowsRedirect;

    public CrossReferenceCreateRequest(Integer systemType, String externalId, boolean allowsRedirect) {
        super(Method.POST, API.CONSUMER, "/crossReferences");
        this.allowsRedirect = allowsRedirect;
        addBodyParam("systemType", systemType);
        addBodyParam("externalId", externalId);
    }


    @Override
    public final boolean requiresAuthorization() {
        // Constant, so every instance asks for authorization.
        return true;
    }

    @Override
    public final boolean allowsRedirect() {
        return this.allowsRedirect;
    }
}
