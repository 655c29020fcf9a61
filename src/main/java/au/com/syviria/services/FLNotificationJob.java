/*
 * Runs expiry-reminder work for the active fuel price lock voucher as dispatcher jobs, picking the
 * work from the job tag: setting or cancelling a wake-up alarm two days before expiry, or fetching
 * the remembered voucher so a reminder can be shown. The alarm's broadcast is addressed to
 * NotificationReceiver, and the voucher id passes between these steps in the FUEL_LOCK_VOUCHER_ID
 * preference, which scheduling writes and cancelling or displaying clears. updateVoucherStatus
 * either posts the reminder notification for an active voucher, or stores a redeemed or expired
 * status, tells listeners to refresh and sets the alarm again for whichever voucher is then
 * active.
 */
package au.com.syviria.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import au.com.fuel7eleven.R;
import au.com.syviria.api.AppServices;
import au.com.syviria.api.ResponseCallback;
import au.com.syviria.responses.VoucherResponse;
import au.com.syviria.events.AccountInfo;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.contants.FuelType;
import au.com.syviria.contants.FuelLockStatus;
import au.com.syviria.domain.models.FuelPriceLockVoucher;
import au.com.syviria.util.AppPrefs;
import au.com.syviria.util.Analytics;
import au.com.syviria.tasks.receivers.NotificationReceiver;
import au.com.syviria.ui.activities.MainActivity;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.util.Calendar;

public class FLNotificationJob extends  JobService {

    /**
     * Registered for NOTIFY_EXPIRY broadcasts on each job start; receiverRegistered lets onDestroy
     * unregister it only while a registration is outstanding.
     */
    NotificationReceiver notificationReceiver = new NotificationReceiver();
    private boolean receiverRegistered;
    @Override
    public boolean onStartJob(JobParameters job) {
        Boolean taskFinished = false;

        IntentFilter intentFilter = new IntentFilter(
                "au.com.syviria.action.NOTIFY_EXPIRY");
        registerReceiver(notificationReceiver, intentFilter);
        receiverRegistered = true;

        // These tags match the ones FLSchedulingService sets on its jobs; an unknown tag returns
        // false at once, so the job counts as finished with nothing pending.
        if (job.getTag().equals("au.com.syviria.action.CANCEL_EXPIRY_NOTIFICATION")){
            taskFinished = cancelExpiryAlarm();
        }else if (job.getTag().equals("au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION")){
            taskFinished = scheduleExpiryAlarm();
        }else  if (job.getTag().equals("au.com.syviria.action.DISPLAY_EXPIRY_NOTIFICATION")){
            taskFinished = displayExpiryNotification(getBaseContext());
        }else{
            return false;
        }

        // Each helper returns false on every path, telling the dispatcher no work is still
        // running; the voucher fetch in the display branch carries on through its callback
        // regardless.
        return taskFinished;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
       unregisterReceiver(notificationReceiver);
        receiverRegistered = false;
        // Returning true asks the dispatcher to retry a job that was stopped before it finished.
        return true;
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(notificationReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    private Boolean scheduleExpiryAlarm() {
        FuelPriceLockVoucher fpl = FuelPriceLockVoucher.getActiveVoucher();
        if (fpl == null){
            return false;
        }
        // Remind at 13:00, two days before the voucher expires
        Calendar cal = Calendar.getInstance();
        // Expiry is held in seconds; the 1000L factor converts it to milliseconds in long
        // arithmetic.
        cal.setTimeInMillis(fpl.expiryDate * 1000L);
        cal.add(Calendar.DAY_OF_YEAR, -2);
        // Only the hour is replaced, so minutes and seconds carry over: an expiry at 09:30 on day
        // N gives a trigger at 13:30 on day N-2.
        cal.set(Calendar.HOUR_OF_DAY, 13);
        long triggerTime = cal.getTimeInMillis();

        // Remembers which voucher the alarm belongs to, because the alarm intent carries no
        // voucher data; displayExpiryNotification reads this id when the reminder is due.
        AppPrefs.putString("FUEL_LOCK_VOUCHER_ID", fpl.fplId);

        // Build the pending intent to be triggered when the alarm fires
        Intent intent = new Intent(
                "au.com.syviria.action.NOTIFY_EXPIRY", null, this,
                NotificationReceiver.class);
        // Request code 1 with the same action and receiver lets cancelExpiryAlarm rebuild an equal
        // PendingIntent; setting an alarm with an equal PendingIntent replaces the earlier alarm
        // instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1,
                intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

        // RTC_WAKEUP uses wall-clock time and wakes the device; a trigger time already in the past
        // fires straight away.
        am.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        return false;
    }

    private Boolean cancelExpiryAlarm() {
        Intent intent = new Intent(
                "au.com.syviria.action.NOTIFY_EXPIRY", null, this,
                NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(
                Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // With the id cleared, a later display job returns early without fetching anything.
        AppPrefs.putString("FUEL_LOCK_VOUCHER_ID", "");
        return false;
    }

    private Boolean displayExpiryNotification(Context context) {
        String fplId = AppPrefs.getString("FUEL_LOCK_VOUCHER_ID");
        // An empty id means no alarm was scheduled, or it was cancelled or already handled, so no
        // request is made.
        if (TextUtils.isEmpty(fplId)) {
            return false;
        }

        //Get the fpl based on id
        AppServices.getInstance().getVoucherApi().getVoucher(fplId,
                new ResponseCallback<VoucherResponse>(new NearestStoreCallback(this, context, fplId)));

        // fplId has already been handed to the request and its callback, so clearing the
        // preference does not affect them, and a repeated display job finds no id.
        AppPrefs.putString("FUEL_LOCK_VOUCHER_ID", (String) null);
        return false;
    }


    //Update the stored voucher for a redeemed or expired status, or show the expiry reminder for an active one
    final void updateVoucherStatus(Context context, String transactionId, FuelLockStatus voucherStatus) {
        // The transaction id is used as the voucher's stored id; an unknown id is logged and
        // ignored.
        FuelPriceLockVoucher fpl = FuelPriceLockVoucher.getVoucherWithId(transactionId);

        if (fpl == null) {
            Log.d("NotificationReceiver", "No Voucher with id " + transactionId +" found in the database");
            return;
        }

        switch (voucherStatus) {
            case ACTIVE:
                Log.d("NotificationReceiver", "ACTIVE");
                String lockInPrice = fpl.lockInPrice;
                FuelType fuelType = FuelType.fromCode(fpl.fuelType.code);

                // Without a lock-in price or a known fuel type the reminder text cannot be built,
                // so nothing is shown.
                if (TextUtils.isEmpty(lockInPrice) || fuelType == null) {
                    return;
                }

                Analytics.trackEvent("Fuel Price Lock", "Reminder", "In-app");

                // Create a PendingIntent
                Intent resultIntent = new Intent(context, MainActivity.class);
                resultIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                resultIntent.setAction("au.com.syviria.action.ACTION_EXPIRY_NOTIFICATION_CLICK");
                // FLAG_ONE_SHOT lets the tap target fire only once; the custom action marks the
                // launch as coming from a reminder tap.
                PendingIntent resultPendingIntent = PendingIntent
                        .getActivity(context, 0, resultIntent,
                                PendingIntent.FLAG_ONE_SHOT);

                // Channels exist only from Android O; creating a channel whose id already exists
                // does not change the importance the user has set for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    CharSequence name = "Fuel Lock Expiry Notifications";
                    String description = "Fuel Lock Expiry Notifications";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel("Fuel_lock_expiration", name, importance);
                    mChannel.setDescription(description);
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.createNotificationChannel(mChannel);
                }

                // The format string receives the fuel type name first, then the lock-in price.
                String content = String.format(context.getString(R.string.fuel_expiry_notification_content), fuelType.getName(), lockInPrice);

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, "Fuel_lock_expiration")
                        .c(context.getString(R.string.fuel_expiry_notification_title))
                        .b(content)
                        .a(resultPendingIntent);

                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.a(content);
                mNotifyBuilder.setStyle(bigText);
                mNotifyBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                mNotifyBuilder.d(R.drawable.ic_notification);
                mNotifyBuilder.a("Fuel_lock_expiration");
                mNotifyBuilder.c(0);
                mNotifyBuilder.b(7);
                mNotifyBuilder.a(true);

                Notification notification = mNotifyBuilder.build();

                // Fixed id 1 means a newer reminder replaces any earlier one still showing.
                NotificationManagerCompat.from(context).notify(1, notification);
                // ACTIVE returns here, skipping the refresh event and the alarm rescheduling
                // below.
                return;

            case REDEEMED:
                fpl.status = voucherStatus;
                fpl.save();
                Log.d("NotificationReceiver", "Voucher Redeemed -> Status Updated");
                break;

            case EXPIRED:
                fpl.status = voucherStatus;
                fpl.save();
                Log.d("NotificationReceiver", "Voucher Expired -> Status Updated");
                Analytics.trackEvent("Fuel Price Lock", "Expire");
                break;
            default:
                return;
        }

        // Reached only for REDEEMED and EXPIRED: listeners are told to reload voucher state, then
        // scheduleExpiryAlarm looks up the active voucher afresh and sets an alarm only if one is
        // found.
        AccountInfo.getInstance().post(EventType.RefreshFplVoucherState);
        scheduleExpiryAlarm();
    }

}
