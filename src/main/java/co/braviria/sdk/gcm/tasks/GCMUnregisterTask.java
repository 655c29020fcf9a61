/*
 * Deletes the Firebase Instance ID token for the configured sender ID on a background thread and
 * reports the outcome on the main thread. The background step returns the wrapped IOException, or
 * null if there was none, and onPostExecute maps null to onSuccess(null) and anything else to
 * onFailure.
 */
package co.braviria.sdk.gcm.tasks;

import android.content.Context;
import android.os.AsyncTask;

import co.braviria.sdk.VMob;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.gcm.GCMException;
import co.braviria.sdk.util.ContextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class GCMUnregisterTask extends AsyncTask<String, Void, GCMException> {

    private VMob.ResultCallback<Void> mCallback;

    public GCMUnregisterTask(VMob.ResultCallback<Void> callback) {
        mCallback = callback;
    }

    @Override
    protected GCMException doInBackground(String... params) {
        GCMException exception = null;

        Context context = ContextUtils.getAppContext();

        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        try {
            // deleteToken does network I/O, so it runs in doInBackground.
            instanceID.deleteToken(ConfigurationUtils.getGcmSenderId(), FirebaseMessaging.INSTANCE_ID_SCOPE);
        } catch (IOException e) {
            exception = new GCMException(e);
        }

        return exception;
    }

    @Override
    protected void onCancelled(GCMException exception) {
        // Dropping the callback here means a cancelled task reports nothing.
        mCallback = null;
    }

    @Override
    protected void onPostExecute(GCMException exception) {
        if (mCallback != null) {
            if (exception == null) {
                mCallback.onSuccess(null);
            } else {
                mCallback.onFailure(exception);
            }
        }

        // Releases the callback once it has been used, so the task keeps no reference to it
        // afterwards.
        mCallback = null;
    }

}
