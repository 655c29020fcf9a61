package co.braviria.sdk.fcm;

import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.fcm.task.FCMRegisterTask;
import co.braviria.sdk.fcm.task.FCMUnregisterTask;
import co.braviria.sdk.gcm.IGCMManager;

/**
 * Implementation of {@link IFCMManager} which contains methods for handling Firebase Android registration.
 */
public class FCMManager implements IFCMManager, IGCMManager {

    private static final String LOG_TAG = FCMManager.class.getName();

    /**
     * `Registration ID` is deprecated. Use `registrationToken` instead.
     * @return The FCM registration token, or null if the device is not registered.
     */
    @Override
    @Deprecated
    public String getRegistrationId() {
        // Kept as an alias, so older callers get the same value as getRegistrationToken.
        return getRegistrationToken();
    }

    /**
     * @return The FCM registration token, or null if the device is not registered.
     */
    @Override
    public String getRegistrationToken() {
        return FCMUtils.getFcmRegistrationToken();
    }

    @Override
    public void register(final VMob.ResultCallback<String> callback) {
        // The untyped callback bridges the task's result to the typed one by casting it to String.
        // A null callback is allowed on both paths, and the outcome is then only logged.
        new FCMRegisterTask(new VMob.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.d(LOG_TAG, "Successfully registered device with FCM");
                String fcmToken = (String) result;
                if (callback != null) {
                    callback.onSuccess(fcmToken);
                }
            }

            @Override
            public void onFailure(VMobException error) {
                Log.e(LOG_TAG, "Failed to register device with FCM", error);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }).execute();
    }

    @Override
    public void unregister(VMob.ResultCallback<Void> callback) {
        // The callback is passed through unchanged; the unregister task clears the stored token
        // itself.
        new FCMUnregisterTask(callback).execute();
    }
}
