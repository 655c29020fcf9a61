package co.braviria.sdk.crossreference;

import co.braviria.sdk.VMob;
import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.crossreference.network.CrossReferenceCreateRequest;
import co.braviria.sdk.network.Network;

/**
 * Creates cross references for the current token. sendBeforeInit lets the request pass while the
 * SDK is still initialising (e.g. push registration during init).
 */
public class CrossReferencesManager {

    private CrossReferencesManager() {
    }

    public static void createCrossReference(CrossReference.Type type, String externalId, boolean sendBeforeInit,
                                            VMob.ResultCallback<Void> callback) {
        createCrossReference(type != null ? Integer.valueOf(type.getCode()) : null, externalId, sendBeforeInit, callback);
    }

    public static void createCrossReference(ExternalSystem system, String externalId, boolean sendBeforeInit,
                                            VMob.ResultCallback<Void> callback) {
        createCrossReference(system != null ? Integer.valueOf(system.getCode()) : null, externalId, sendBeforeInit, callback);
    }

    private static void createCrossReference(Integer systemType, String externalId, boolean sendBeforeInit,
                                             VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new CrossReferenceCreateRequest(systemType, externalId, sendBeforeInit), callback);
    }
}
