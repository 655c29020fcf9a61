package co.braviria.sdk.fcm;

import co.braviria.sdk.VMob;

/**
 * Push registration of the device with Firebase Cloud Messaging.
 */
public interface IFCMManager {
    @Deprecated
    String getRegistrationId();

    String getRegistrationToken();

    void register(VMob.ResultCallback<String> callback);

    void unregister(VMob.ResultCallback<Void> callback);
}
