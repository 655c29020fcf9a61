/*
 * Posts a cross reference that links an external id to a system code on the consumer API, and
 * expects no response body (Void). Each public constructor takes either a CrossReference.Type or
 * an ExternalSystem and reduces it to its integer code. It then delegates to the private
 * constructor, which writes the body. Each instance chooses whether it may be sent before
 * initialisation.
 */
package co.braviria.sdk.crossreference.network;

import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.network.request.BaseRequest;

public class CreateCrossReferenceRequest extends BaseRequest<Void>
{
    /**
     * Set once in the constructor and returned by canBeSentBeforeInit.
     */
    private final boolean mCanBeSentBeforeInit;

    public CreateCrossReferenceRequest( CrossReference.Type systemType, String externalId, boolean canBeSentBeforeInit )
    {
        // A null type becomes a null code, and the private constructor then leaves systemType out
        // of the body.
        this( systemType != null ? Integer.valueOf( systemType.getCode() ) : null, externalId, canBeSentBeforeInit );
    }

    public CreateCrossReferenceRequest( ExternalSystem system, String externalId, boolean canBeSentBeforeInit )
    {
        this( system != null ? Integer.valueOf( system.getCode() ) : null, externalId, canBeSentBeforeInit );
    }

    /**
     * Private, so the system code can only come from one of the two typed inputs above.
     */
    private CreateCrossReferenceRequest( Integer systemType, String externalId, boolean canBeSentBeforeInit )
    {
        super( Method.POST, API.CONSUMER, "/crossReferences" );

        mCanBeSentBeforeInit = canBeSentBeforeInit;

        if ( systemType != null )
        {
            addBodyParam( "systemType", systemType );
        }
        addBodyParam( "externalId", externalId );
    }

    @Override
    public boolean canBeSentBeforeInit()
    {
        return mCanBeSentBeforeInit;
    }

    @Override
    public boolean needsAccessToken()
    {
        return true;
    }
}
