/*
 * Keeps the push registration token and the time its server cross-reference was last created. Both
 * live in static fields mirrored in shared preferences, and the static initializer reads them back
 * when the class is first used. registerGcmAndLinkToVMob gets a token through the GCM manager,
 * stores it if it changed, and creates a cross-reference when the token changed or the last link
 * is 28 or more days old. If configuration disables GCM, the entry points report success without
 * doing any work.
 */
package co.braviria.sdk.gcm;

import android.text.format.DateUtils;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.util.SharedPreferencesUtils;

public class GCMUtils {

    private static final String TAG = GCMUtils.class.getName();

    // If a GCM cross-reference was updated 28 days ago, update it
    private static final long GCM_CROSS_REFERENCE_MAX_UPDATE_TIME = 28L * DateUtils.DAY_IN_MILLIS;

    /**
     * Null until a token has been stored. createGcmCrossReference sends this field, so it must be
     * set before that call.
     */
    private static String sGcmRegistrationToken;

    /**
     * Epoch milliseconds of the last successful cross-reference; 0 means none, which counts as
     * expired because the elapsed time is then the whole current clock value.
     */
    private static long sGcmCrossReferenceLastUpdateTime;

    static {
        // Reading from preferences lets the cached token and time survive process restarts; a
        // missing time reads as 0L.
        sGcmRegistrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.GCM_REGISTRATION_TOKEN);
        sGcmCrossReferenceLastUpdateTime = SharedPreferencesUtils.getLong(
                SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME,
                0L);
    }

    /**
     * Memory and storage are cleared together so the old token can't be restored, and the zero
     * time forces the next registration to link again.
     */
    public static void clearGcmRegistrationToken() {
        sGcmRegistrationToken = null;
        sGcmCrossReferenceLastUpdateTime = 0;
        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.GCM_REGISTRATION_TOKEN);
        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME);
    }

    /**
     * Sends whatever token is cached at call time. If GCM is disabled, the callback gets
     * onSuccess(null) and no request is made.
     */
    public static void createGcmCrossReference(boolean isSyncEnabled, VMob.ResultCallback<Void> callback) {
        if (isGcmEnabled(callback)) {
            CrossReferencesManager.createCrossReference(CrossReference.Type.GCM, sGcmRegistrationToken, isSyncEnabled, callback);
        }
    }

    public static String getGcmRegistrationToken() {
        return sGcmRegistrationToken;
    }

    private static boolean isGcmCrossReferenceExpired() {
        // For example, a link made 10 days ago gives 10 * DAY_IN_MILLIS here, which is under the
        // 28-day limit and so not expired.
        long gcmCrossReferenceUpdateTime = System.currentTimeMillis() - sGcmCrossReferenceLastUpdateTime;
        // A negative difference means the stored time is later than now, for example after the
        // device clock was set back, and it is treated as expired so renewal is not held off.
        return gcmCrossReferenceUpdateTime >= GCM_CROSS_REFERENCE_MAX_UPDATE_TIME || gcmCrossReferenceUpdateTime < 0L;
    }

    /**
     * Calls the onSuccess callback automatically if GCM is disabled.
     */
    private static boolean isGcmEnabled(VMob.ResultCallback<Void> callback) {
        // When this returns false, the callback has already been completed, so callers must stop
        // and not call it again.
        if (ConfigurationUtils.isGcmEnabled()) {
            return true;
        } else {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return false;
        }
    }

    /**
     * Registers your app with Google Cloud Messaging, then links the registration
     * token to the server by creating a GCM cross-reference if either the GCM
     * registration token has changed or the cross-reference has not been updated
     * in the past 28 days (the callback is always called even if the cross-reference
     * has not been updated).
     */
    public static void registerGcmAndLinkToVMob(final VMob.ResultCallback<Void> callback) {
        if (isGcmEnabled(callback)) {
            VMob.getInstance().getGCMManager().register(
                    new VMob.ResultCallback<String>() {

                        @Override
                        public final void onFailure(final VMobException ex) {
                            if (callback != null) {
                                callback.onFailure(ex);
                            }
                        }

                        @Override
                        public final void onSuccess(final String registrationToken) {
                            boolean isGcmRegistrationTokenChanged = false;
                            // The new token is saved before the cross-reference call, and the stored
                            // time is cleared. If that call fails, a later run sees the
                            // cross-reference as expired and links again.
                            if (!registrationToken.equals(sGcmRegistrationToken)) {
                                sGcmRegistrationToken = registrationToken;
                                sGcmCrossReferenceLastUpdateTime = 0;
                                SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME);
                                SharedPreferencesUtils.write(
                                        SharedPreferencesUtils.Key.GCM_REGISTRATION_TOKEN,
                                        registrationToken);
                                isGcmRegistrationTokenChanged = true;
                            }
                            // Example: with the same token and a last link 30 days ago, a new
                            // cross-reference is created; with the same token and 5 days ago,
                            // control goes to the else branch.
                            if (isGcmRegistrationTokenChanged || isGcmCrossReferenceExpired()) {
                                createGcmCrossReference(
                                        true,
                                        new VMob.ResultCallback<Void>() {

                                            @Override
                                            public void onFailure(VMobException exception) {
                                                if (callback != null) {
                                                    callback.onFailure(exception);
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                // The time is stamped only after the server confirms
                                                // the link, so a failed call leaves the old or zero
                                                // time and a later run tries again.
                                                sGcmCrossReferenceLastUpdateTime = System.currentTimeMillis();
                                                SharedPreferencesUtils.write(SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME, sGcmCrossReferenceLastUpdateTime);
                                                if (callback != null) {
                                                    callback.onSuccess(aVoid);
                                                }
                                            }
                                        }
                                );
                            } else {
                                // Nothing needed linking, but the callback still completes with
                                // null, the same as in the disabled case.
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            }
                        }

                    }
            );
        }
    }

}
