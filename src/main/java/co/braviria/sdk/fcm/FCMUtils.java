package co.braviria.sdk.fcm;

import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.util.SharedPreferencesUtils;

/**
 * Keeps the FCM registration token and the time of the last cross reference update, holding each
 * both in memory and in shared preferences.
 */
public class FCMUtils {

    static final String LOG_TAG = FCMUtils.class.getName();

    /**
     * Stores the FCM (Firebase Cloud Messaging) registration token.
     */
    private static String registrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);

    /**
     * Stores the time of the last successful cross reference update.
     */
    static long lastCrossReferenceUpdateTime = SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME, 0);

    /**
     * When GCM is disabled, the callback gets success and false is returned. Callers treat that as
     * a finished no-op and must not invoke the callback again.
     */
    private static boolean checkGcmEnabled(VMob.ResultCallback<Void> callback) {
        if (!ConfigurationUtils.isGcmEnabled()) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return false;
        }
        return true;
    }

    /**
     * Resetting the update time to 0 along with the token makes the next registration create a
     * cross reference.
     */
    public static void clearFcmRegistrationToken() {
        registrationToken = null;
        lastCrossReferenceUpdateTime = 0;

        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);
        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME);
    }

    /**
     * Sends the in-memory token, which is null until a registration has stored one.
     */
    public static void createFcmCrossReference(boolean ignoreDeviceSettings, VMob.ResultCallback<Void> callback) {
        if (checkGcmEnabled(callback)) {
            CrossReferencesManager.createCrossReference(CrossReference.Type.GCM, registrationToken, ignoreDeviceSettings, callback);
        }
    }

    public static String getFcmRegistrationToken() {
        return registrationToken;
    }

    /**
     * Registers with FCM and stores the returned registration token if it changed.
     * <p>
     * Then, if the token changed or the last cross reference update is old, it makes a call to the API
     * in order to create a cross reference for the device.
     *
     * @param callback Contains the success and failure states of this operation
     */
    public static void registerFcmAndLinkToVMob(final VMob.ResultCallback<Void> callback) {
        if (checkGcmEnabled(callback)) {
            VMob.getInstance().getFCMManager().register(new VMob.ResultCallback<String>() {
                @Override
                public final void onSuccess(String fcmToken) {
                    boolean updateCrossReference = false;
                    // fcmToken is non-null here, because the register task reports success only
                    // for a non-blank token. A changed token is stored, its update time is cleared
                    // so a failed update is retried on the next run, and it always forces a cross
                    // reference update.
                    if (!fcmToken.equals(registrationToken)) {
                        registrationToken = fcmToken;
                        lastCrossReferenceUpdateTime = 0;
                        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME);
                        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN, fcmToken);
                        updateCrossReference = true;
                    }
                    if (!updateCrossReference) {
                        // update cross reference if the last update is 28 days old or lies in the future
                        long timeSinceLastUpdate = System.currentTimeMillis() - lastCrossReferenceUpdateTime;
                        // 28 days is 2,419,200,000 ms, which exceeds int range, so the long
                        // literal keeps the product from overflowing. A negative difference means
                        // the stored time lies in the future, and a stored 0 is always too old;
                        // both trigger an update.
                        boolean validUpdate = timeSinceLastUpdate < 28L * 24 * 60 * 60 * 1000 && timeSinceLastUpdate >= 0;

                        if (!validUpdate) {
                            updateCrossReference = true;
                        }
                    }
                    if (updateCrossReference) {
                        createFcmCrossReference(true, new VMob.ResultCallback<Void>() {
                            @Override
                            public final void onSuccess(Void result) {
                                Log.d(LOG_TAG, "Successfully created FCM cross reference.");
                                // The time is recorded only after the cross reference succeeds, so
                                // a failure leaves the previous time unchanged.
                                lastCrossReferenceUpdateTime = System.currentTimeMillis();
                                SharedPreferencesUtils.write(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME, lastCrossReferenceUpdateTime);
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public final void onFailure(VMobException error) {
                                if (callback != null) {
                                    callback.onFailure(error);
                                }
                            }
                        });
                    } else if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public final void onFailure(VMobException error) {
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }

}
