package co.braviria.sdk.gcm;

import co.braviria.sdk.VMob;

/**
 * Push registration of the device with Google Cloud Messaging.
 */
public interface IGCMManager {
    @Deprecated
    String getRegistrationId();

    String getRegistrationToken();

    void register(VMob.ResultCallback<String> callback);

    void unregister(VMob.ResultCallback<Void> callback);
}
