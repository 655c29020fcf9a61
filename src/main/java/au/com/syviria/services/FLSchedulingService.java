/*
 * Turns cancel and schedule requests, delivered as work intents, into dispatcher jobs that run
 * FLNotificationJob with the same action string as the job tag. Callers go through enqueue;
 * onHandleWork branches on the intent action and drops null or other actions. The schedule path
 * checks for an active voucher first, so no job is queued when there is none.
 */
package au.com.syviria.services;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;
import android.util.Log;

import au.com.syviria.domain.models.FuelPriceLockVoucher;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

public class FLSchedulingService extends JobIntentService {

    public static void enqueue(Context context, Intent work) {
        // JobIntentService needs one fixed job id per service class, so 1313 must stay the same
        // for every enqueue to this service.
        enqueueWork(context, FLSchedulingService.class, 1313, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.d("WorkTrace","intentAction:"+intent.getAction());

        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "au.com.syviria.action.CANCEL_EXPIRY_NOTIFICATION":
                    scheduleCancelJob();
                    break;
                case "au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION":
                    scheduleExpiryJob();
                    break;
            }
        }
    }
    /**
     * Cancelling needs no voucher, so this job is queued whenever the action arrives.
     */
    private void scheduleCancelJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        //Using a builder


        Job myJob = dispatcher.newJobBuilder()
                .setService(FLNotificationJob.class) // the JobService that will be called
                .setTag("au.com.syviria.action.CANCEL_EXPIRY_NOTIFICATION")
                .setTrigger(Trigger.executionWindow(0, 60))
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .build();

        // The 0 to 60 second window lets the job run within a minute, with exponential back-off on
        // retries; mustSchedule throws when the dispatcher cannot schedule instead of returning a
        // status.
        dispatcher.mustSchedule(myJob);
    }

    private void scheduleExpiryJob() {
        // FLNotificationJob repeats this lookup when the job runs, since the active voucher can
        // change in between.
        FuelPriceLockVoucher fpl = FuelPriceLockVoucher.getActiveVoucher();
        if (fpl == null){
            Log.d("FLSchedulingService","No active FPL voucher found");
            return;
        }
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        //Using a builder
        Job myJob = dispatcher.newJobBuilder()
                .setService(FLNotificationJob.class) // the JobService that will be called
                .setTag("au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION")
                .setTrigger(Trigger.executionWindow(0, 60))
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .build();

        dispatcher.mustSchedule(myJob);
    }
}
