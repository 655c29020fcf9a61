package au.com.syviria.tasks.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.com.syviria.services.FLNotificationJob;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Receive broadcast and schedule a new job that displays the expiry notification.
     *
     * @param context a Context object through which we can call that function
     * @param intent  An Intent object containing information about this event
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs the expiry notification job within 0 to 60 seconds of the broadcast. If the job
        // fails, it is retried with the dispatcher's default exponential backoff.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        Job job = dispatcher.newJobBuilder()
                .setService(FLNotificationJob.class)
                .setTag("au.com.syviria.action.DISPLAY_EXPIRY_NOTIFICATION")
                .setTrigger(Trigger.executionWindow(0, 60))
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .build();

        // mustSchedule throws instead of returning a result code, so a scheduling failure surfaces
        // as an exception from onReceive.
        dispatcher.mustSchedule(job);
    }
}
