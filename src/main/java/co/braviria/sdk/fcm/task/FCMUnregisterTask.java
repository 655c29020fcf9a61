/*
 * Deletes the Firebase instance ID on a background thread and reports the outcome to an optional
 * callback on the main thread. doInBackground returns null on success or an FCMException wrapping
 * the IOException, and onPostExecute clears the stored token only in the success case.
 */
package co.braviria.sdk.fcm.task;

import android.os.AsyncTask;

import co.braviria.sdk.VMob;
import co.braviria.sdk.fcm.FCMException;
import co.braviria.sdk.fcm.FCMUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class FCMUnregisterTask extends AsyncTask {
    private VMob.ResultCallback<Void> callback;

    public FCMUnregisterTask(VMob.ResultCallback<Void> callback) {
        this.callback = callback;
    }

    private static FCMException deleteInstanceId() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            return null;
        } catch (IOException e) {
            return new FCMException(e);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteInstanceId();
    }

    @Override
    protected void onCancelled(Object o) {
        callback = null;
    }

    @Override
    protected void onPostExecute(Object o) {
        final FCMException e = (FCMException) o;
        if (e == null) {
            FCMUtils.clearFcmRegistrationToken();
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else if (callback != null) {
            callback.onFailure(e);
        }
        // Dropped after reporting so the task no longer holds the callback.
        callback = null;
    }
}
