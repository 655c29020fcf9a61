/*
 * Fetches a Firebase Instance ID token for the configured sender ID on a background thread and
 * passes either the token or the wrapped IOException to a callback on the main thread.
 * doInBackground fills a Result holder, and onPostExecute picks success or failure from it.
 * Cancelling drops the callback, so a cancelled task reports nothing.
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

public class GCMRegisterTask extends AsyncTask<Void, Void, GCMRegisterTask.Result> {

    /**
     * Set to null on cancel, and checked by onPostExecute before reporting.
     */
    private VMob.ResultCallback<String> mCallback;

    public GCMRegisterTask(VMob.ResultCallback<String> callback) {
        mCallback = callback;
    }

    @Override
    protected Result doInBackground(Void... params) {
        Result result = new Result();

        Context context = ContextUtils.getAppContext();

        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        try {
            // getToken blocks on network I/O, which is why it runs in doInBackground and not on
            // the main thread.
            result.mRegistrationToken = instanceID.getToken(
                    ConfigurationUtils.getGcmSenderId(),
                    FirebaseMessaging.INSTANCE_ID_SCOPE);
        } catch (IOException exception) {
            result.mException = new GCMException(exception);
        }

        return result;
    }

    @Override
    protected void onCancelled(Result result) {
        mCallback = null;
    }

    @Override
    protected void onPostExecute(Result result) {
        if (mCallback != null) {
            // A null exception counts as success, whatever token value was returned.
            if (result.mException == null) {
                mCallback.onSuccess(result.mRegistrationToken);
            } else {
                mCallback.onFailure(result.mException);
            }
        }
    }

    /**
     * When mException is set, mRegistrationToken was never assigned and stays null.
     */
    public static class Result {
        GCMException mException;
        String mRegistrationToken;
    }

}
