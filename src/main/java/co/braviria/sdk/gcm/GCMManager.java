/*
 * Exposes push registration to the app. Token reads return the value cached in GCMUtils, while
 * register and unregister each start a background task whose outcome goes to the caller's
 * callback.
 */
package co.braviria.sdk.gcm;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.gcm.tasks.GCMRegisterTask;
import co.braviria.sdk.gcm.tasks.GCMUnregisterTask;

public class GCMManager implements IGCMManager {

    private static final String TAG = GCMManager.class.getName();

    @Override
    @Deprecated
    public String getRegistrationId() {
        return getRegistrationToken();
    }

    @Override
    public String getRegistrationToken() {
        return GCMUtils.getGcmRegistrationToken();
    }

    @Override
    public void register(final VMob.ResultCallback<String> callback) {
        // The wrapper lets the caller pass null, because results are forwarded only when a
        // callback was given.
        new GCMRegisterTask(new VMob.ResultCallback<String>() {

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }

            @Override
            public void onSuccess(String registrationToken) {
                if (callback != null) {
                    callback.onSuccess(registrationToken);
                }
            }

        }).execute();
    }

    @Override
    public void unregister(VMob.ResultCallback<Void> callback) {
        // The callback is handed straight to the task, which checks it for null before using it.
        new GCMUnregisterTask(callback).execute();
    }

}
