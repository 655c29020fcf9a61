/*
 * Requests the Firebase instance ID token off the main thread and reports it through a string
 * result callback. doInBackground only starts the request and hands back a Result straight away.
 * The completion listener later fills in the token and calls the callback itself, so success and
 * failure reach the caller from the listener rather than from onPostExecute. Clearing the callback
 * on cancellation keeps a listener that completes afterwards from reporting.
 */
package co.braviria.sdk.fcm.task;

import android.os.AsyncTask;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class FCMRegisterTask extends AsyncTask {

    VMob.ResultCallback<String> callback;

    public FCMRegisterTask(VMob.ResultCallback<String> callback) {
        this.callback = callback;
    }

    public static class Result {
        String token;
        VMobException exception;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Declared final so the anonymous listener can write the token into it; the same object is
        // what onPostExecute receives.
        final Result result = new Result();

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (task.isSuccessful()) {
                            InstanceIdResult instanceIdResult = task.getResult();
                            result.token = instanceIdResult.getToken();

                        }
                        if (callback != null) {
                            // Only a non-blank token counts as success. A failed request or a
                            // null, empty or whitespace-only token goes to onFailure, with the
                            // task's exception as the cause when there is one.
                            if (result.token != null && result.token.trim().length() > 0) {
                                callback.onSuccess(result.token);
                            } else {
                                callback.onFailure(new VMobException(task.getException()));
                            }
                        }
                    }
                });
        // This can return before the listener has run, so result.token may still be null here.
        return result;
    }

    @Override
    protected void onCancelled(Object o) {
        callback = null;
    }

    @Override
    protected void onPostExecute(Object o) {
        Result result = (Result) o;

        if (callback != null) {
            if (result.exception != null) {
                callback.onFailure(result.exception);
            }
        }
    }
}
