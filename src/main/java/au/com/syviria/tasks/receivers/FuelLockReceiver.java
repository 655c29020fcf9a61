package au.com.syviria.tasks.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.com.syviria.services.FLSchedulingService;

/**
 * A receiver that hands the scheduling of the fuel lock expiry notification
 * over to {@link FLSchedulingService}.
 */
public class FuelLockReceiver extends BroadcastReceiver {

    /**
     * Receive broadcast and enqueue the expiry notification scheduling work.
     *
     * @param context a Context object through which we can call that function
     * @param intent  An Intent object containing information about this event
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the same action string that LoginActivity passes to FLSchedulingService after
        // login, so both callers should be changed together.
        FLSchedulingService.enqueue(context, new Intent("au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION", null, context,
                FLSchedulingService.class));
    }
}
