package co.braviria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.common.VMobJobService;

/**
 * Service that sends the user activities to the backend asynchronously.
 * It does not log in the local DB.
 */
public class ActivityService extends VMobJobService {

    /**
     * Schedules this service to run.
     *
     * @param context context in which the work is running
     */
    public static void enqueue(Context context) {
        // 10001 is the job id; JobIntentService expects one fixed id per service class. The intent
        // carries no data.
        JobIntentService.enqueueWork(context, ActivityService.class, 10001, new Intent());
    }

    @Override
    protected final void processIntent(Intent intent) {
        Log.d(logTag, "Starting activity sending service...");
        // false keeps the send rules in force. Both outcomes are ignored.
        ActivityUtils.sendActivitiesToServer(false, new VMob.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(VMobException e) {
            }
        });
    }
}
