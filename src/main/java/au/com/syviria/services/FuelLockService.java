package au.com.syviria.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;

import au.com.fuel7eleven.R;
import au.com.syviria.api.ApiManager;
import au.com.syviria.api.ResponseCallback;
import au.com.syviria.domain.models.FuelPriceLockVoucher;
import au.com.syviria.contants.FuelType;
import au.com.syviria.contants.FuelLockStatus;
import au.com.syviria.components.messaging.EventType;
import au.com.syviria.events.EventBus;
import au.com.syviria.http.HttpRequest;
import au.com.syviria.network.RequestQueue;
import au.com.syviria.ui.activities.MainActivity;
import au.com.syviria.util.Analytics;
import au.com.syviria.utils.PreferenceStore;

import java.util.Calendar;

/**
 * Each intent is handled one at a time on a worker thread. The three actions in onHandleIntent
 * schedule, fire and cancel the expiry reminder.
 */
public class FuelLockService extends IntentService
{
	public FuelLockService()
	{
		super("FuelLockService");
	}
	
	/**
	 * Schedules a job to notify user 48 hours before the active Fuel Price Lock voucher expires.
	 */
	final void scheduleExpiryNotification()
	{
		// Grab the active voucher. If there is no active voucher right now, don't do anything.
		final FuelPriceLockVoucher fplVoucher = FuelPriceLockVoucher.getActiveVoucher();
		// With no active voucher this returns without touching the stored voucher ID or any alarm
		// set earlier.
		if (fplVoucher == null)
			return;

		// Schedule a wake-up call.
		final Calendar calendar = Calendar.getInstance();
		// The expiry date is returned in Unix seconds whereas Java time deals in milliseconds.
		calendar.setTimeInMillis(fplVoucher.expiryDate * 1000L);
		// Minus 48 hours.
		calendar.add(Calendar.DAY_OF_YEAR, -2);
		// Set time to 1PM
		calendar.set(Calendar.HOUR_OF_DAY, 13);

		// Save the Fuel Price Lock voucher ID to the user settings. This will be used
		// to check if notification should be sent when the notification fires. If
		// the user has already redeemed the voucher, do not send the notification.
		PreferenceStore.putString("FUEL_LOCK_VOUCHER_ID", fplVoucher.fplId);

		// Get an Intent wrapper to FuelLockService.
		final Intent intent = new Intent("au.com.syviria.action.NOTIFY_EXPIRY", null, this, FuelLockService.class);
		// Use the Intent in a PendingIntent.
		final PendingIntent pendingIntent = PendingIntent.getService(
			this,
			1,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT
		);

		// Schedule the notification.
		final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The alarm fires at 13:MM:SS local time two calendar days before expiry, keeping the
		// expiry's minutes and seconds. An expiry at 09:30 on the 10th gives 13:30 on the 8th,
		// under 48 hours ahead. A time already past fires at once. Action, component and request
		// code 1 match cancelExpiryNotification, so a new schedule replaces the old alarm.
		alarmManager.set(
			AlarmManager.RTC_WAKEUP,
			calendar.getTimeInMillis(),
			pendingIntent
		);
	}

	private static final String EXPIRY_CHANNEL_ID = "fuel_lock_expiry";

	private static void createExpiryChannel(final Context context)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			final NotificationChannel channel = new NotificationChannel(EXPIRY_CHANNEL_ID, context.getString(R.string.fuel_expiry_notification_title), NotificationManager.IMPORTANCE_DEFAULT);
			context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
		}
	}

	/**
	 * Handles the redemption status returned by the API for the voucher with the given ID.
	 */
	static void handleVoucherStatus(final FuelLockService service, final String voucherId, final FuelLockStatus status)
	{
		// A voucher missing from the local store clears both the alarm and the stored ID.
		final FuelPriceLockVoucher fplVoucher = FuelPriceLockVoucher.getVoucherWithId(voucherId);
		if (fplVoucher == null)
		{
			service.cancelExpiryNotification();
			new StringBuilder("No Voucher with id ").append(voucherId).append(" found in the database");
		}
		else
		{
			switch (status)
			{
				case REDEEMED:
				{
					fplVoucher.status = status;
					fplVoucher.save();
					EventBus.getInstance().post(EventType.RefreshFplVoucherState);
					// This re-reads the active voucher and schedules nothing if there is none, so
					// the status saved above decides whether another reminder is set.
					service.scheduleExpiryNotification();
					break;
				}

				case EXPIRED:
				{
					fplVoucher.status = status;
					fplVoucher.save();
					Analytics.trackEvent("Fuel Price Lock", "Expire");
					EventBus.getInstance().post(EventType.RefreshFplVoucherState);
					service.scheduleExpiryNotification();
					break;
				}

				// The reminder is shown only when the locked price is non-empty and the grade code
				// maps to a known FuelGrade. Otherwise nothing is shown and nothing is
				// rescheduled.
				case ACTIVE:
				{
					// Remind the user that the locked-in price is about to expire.
					final String lockInPrice = fplVoucher.lockInPrice;
					final FuelType fuelGrade = FuelType.fromCode(fplVoucher.fuelType.code);
					if (!TextUtils.isEmpty(lockInPrice) && fuelGrade != null)
					{
						Analytics.trackEvent("Fuel Price Lock", "Reminder", "In-app");

						final Intent intent = new Intent(service, MainActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setAction("au.com.syviria.action.ACTION_EXPIRY_NOTIFICATION_CLICK");
						// FLAG_ONE_SHOT lets this PendingIntent be sent once only.
						final PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_ONE_SHOT);

						final String content = String.format(
							service.getString(R.string.fuel_expiry_notification_content),
							fuelGrade.getName(),
							lockInPrice
						);

						createExpiryChannel(service);
						NotificationCompat.Builder builder = new NotificationCompat.Builder(service, EXPIRY_CHANNEL_ID)
							.setContentTitle(service.getString(R.string.fuel_expiry_notification_title))
							.setContentText(content);
						builder.mContentIntent = pendingIntent;
						builder = builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
						builder.mLargeIcon = BitmapFactory.decodeResource(service.getResources(), R.drawable.ic_launcher);
						builder = builder.setSmallIcon(R.drawable.ic_notification);
						builder.mPriority = NotificationCompat.PRIORITY_DEFAULT;
						builder.mNotification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
						builder.mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
						builder = builder.a();

						// Fixed notification id 1, so a new reminder replaces one still showing.
						NotificationManagerCompat.from(service).notify(1, builder.build());
					}
					break;
				}

				default:
					break;
			}
		}
	}

	/**
	 * Cancels the scheduled job to notify user 48 hours before Fuel Price Lock voucher expires.
	 */
	final void cancelExpiryNotification()
	{
		// Construct an equivalent PendingIntent object to search for.
		final Intent intent = new Intent("au.com.syviria.action.NOTIFY_EXPIRY", null, this, FuelLockService.class);
		// Action, component and request code 1 must match scheduleExpiryNotification, or cancel()
		// finds no alarm to remove.
		final PendingIntent pendingIntent = PendingIntent.getService(
			this,
			1,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT
		);

		// Cancel the alarm via AlarmManager.
		final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Clearing the ID to "" makes a NOTIFY_EXPIRY that still arrives skip its request, via the
		// isEmpty check.
		alarmManager.cancel(pendingIntent);

		// Clear voucher ID from Settings.
		PreferenceStore.putString("FUEL_LOCK_VOUCHER_ID", "");
	}

	@Override
	protected void onHandleIntent(final Intent intent)
	{
		// Every intent sent here needs an action, because switching on a null string throws
		// NullPointerException. Unknown actions do nothing.
		switch (intent.getAction())
		{
			case "au.com.syviria.action.SCHEDULE_EXPIRY_NOTIFICATION":
				scheduleExpiryNotification();
				break;

			case "au.com.syviria.action.NOTIFY_EXPIRY":
				// Get voucher ID from settings and send it to the API.
				final String voucherId = PreferenceStore.getString("FUEL_LOCK_VOUCHER_ID");
				// Make sure we have a scanned voucher.
				if (!TextUtils.isEmpty(voucherId))
				{
					final RequestQueue requestQueue = ApiManager.getInstance().getRequestQueue();
					final ResponseCallback codeCallback = new ResponseCallback<>(
						new RedeemedStatusListener(
							this,
							voucherId
						)
					);
					// Gives the base URI followed by v1/FuelLock/IsRedeemed?fuelLockId=<id>.
					final String url = requestQueue
						.buildBaseUri()
						.appendEncodedPath(String.format("%s/FuelLock/IsRedeemed?fuelLockId=%s", "v1", voucherId))
						.build()
						.toString();
					final HttpRequest httpRequest = new HttpRequest(url, codeCallback);

					requestQueue.queue.add(httpRequest);
					// The ID goes to the listener directly, so it is cleared once queued. A repeat
					// firing then sends no second request.
					PreferenceStore.putString("FUEL_LOCK_VOUCHER_ID", null);
				}

				break;

			case "au.com.syviria.action.CANCEL_EXPIRY_NOTIFICATION":
				cancelExpiryNotification();
				break;
		}
	}
}
