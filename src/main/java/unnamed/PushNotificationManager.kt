/*
 * Routes push notification actions. Offer, reward and FPL actions post a system notification only
 * while the app is not started and no matching pending intent exists. Terms and FPL savings
 * actions are broadcast when the app is started; otherwise FPL data is kept in shared preferences.
 * PAP and Grabango results are saved and broadcast only when they match the latest stored
 * transaction. Every intent targets MainActivity, with the action name as its action and the
 * notification under "notification_data".
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.data.models.notification.SvNotificationData
import au.com.jalreto.domain.models.notification.BaseNotification
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.domain.models.notification.GrabangoNotification
import au.com.jalreto.domain.models.notification.PAPNotification
import au.com.jalreto.domain.models.notification.map
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeFragment

class PushNotificationManager(
    private val app: JalreTo,
    private val broadcastManager: WorkManagerHolder,
    val notificationManager: NotificationHelper,
    private val notificationRepo: NotificationRepository,
    val androidUtilsWrapper: ContextHolder2,
    private val papRepo: PapTransactionRepository,
    private val mcoRepo: McoRepository,
) : NotificationSink {

    /**
     * Receivers get the intent built by buildIntent and can match on the action name.
     */
    fun sendBroadcast(action: InAppAction, data: BaseNotification) {
        val intent = buildIntent(action, data)
        BroadcastManager.getInstance(app).sendBroadcast(intent)
    }

    fun buildIntent(notiAction: InAppAction, data: BaseNotification): Intent {
        return Intent(app, MainActivity::class.java).apply {
            // The action string is the enum name, for example GOTO_OFFERS.
            action = notiAction.name
            putExtra("notification_data", data)
        }
    }

    /**
     * This entry point required by NotificationSink just delegates.
     */
    override suspend fun showNotification(action: InAppAction, data: BaseNotification) = handleNotification(action, data)

    suspend fun handleNotification(action: InAppAction, data: BaseNotification) {
        when (action) {
            InAppAction.GOTO_OFFERS,
            InAppAction.GOTO_REWARDS,
            InAppAction.GOTO_FPL,
                -> {
                // While the app is started, these three actions do nothing.
                if (!app.isStarted()) {
                    val context = notificationManager.context
                    val dummyIntent = buildIntent(action, data)
                    // FLAG_NO_CREATE turns getActivity into a lookup that returns null instead of
                    // creating a pending intent. On Android 12 and later a mutability flag is
                    // mandatory, so FLAG_MUTABLE is added there.
                    val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_NO_CREATE
                    }
                    // Pending intents match on request code and intent identity, meaning action
                    // and component, but not extras. The same broadLogId and action therefore find
                    // an earlier one.
                    val pendingIntent: PendingIntent? = PendingIntent.getActivity(
                        context,
                        data.broadLogId,
                        dummyIntent,
                        pendingFlags
                    )

                    // check if PendingIntent already exists
                    if (pendingIntent == null) {
                        // Since no pending intent exists yet, a new one is made with
                        // FLAG_ONE_SHOT, so a tap can fire it only once.
                        val resultIntent = buildIntent(action, data)

                        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                        } else {
                            PendingIntent.FLAG_ONE_SHOT
                        }
                        val resultPendingIntent: PendingIntent? = PendingIntent.getActivity(
                            app,
                            data.broadLogId,
                            resultIntent,
                            flags
                        )

                        val channelName = app.getString(R.string.notification_channel_name)
                        // setAutoCancel removes the notification once tapped, and the content
                        // intent is the one-shot pending intent above.
                        val builder: (NotificationCompat.Builder) -> NotificationCompat.Builder = {
                            it.setSmallIcon(R.drawable.ic_notification).setContentIntent(resultPendingIntent).setAutoCancel(true)
                        }
                        // reuse the existing channel only while its name still matches
                        val notificationManagerCompat = notificationManager.notificationManagerCompat
                        // Creating a channel with an id that already exists updates its name and
                        // description, so a renamed string is applied to the existing id.
                        val channel = notificationManagerCompat.getNotificationChannel("7/11,11/7")
                            ?.takeIf { it.name == channelName }
                            ?: NotificationChannel(
                                "7/11,11/7",
                                channelName,
                                NotificationManager.IMPORTANCE_DEFAULT
                            ).apply {
                                description = context.getString(R.string.notification_channel_description)
                            }.also { notificationManagerCompat.createNotificationChannel(it) }
                        // broadLogId doubles as the notification id, so a later post with the same
                        // id replaces this notification.
                        val notification = builder(NotificationCompat.Builder(context, channel.id)).build()
                        notificationManagerCompat.notify(data.broadLogId, notification)
                    }
                }
            }
            // otherwise, broadcast interface action
            InAppAction.SHOW_TERMS_COND,
            InAppAction.SHOW_FPL_SAVINGS,
                -> {
                // While the app is started the action is broadcast. Otherwise only
                // FuelPriceLockNotification data is kept: it is mapped to SvNotificationData and
                // stored as Moshi JSON under "notification_fpl". Other data is dropped.
                if (app.isStarted()) {
                    sendBroadcast(action, data)
                } else {
                    if (data is FuelPriceLockNotification) {
                        notificationRepo.sharedPrefs.putValue(
                            notificationRepo.moshi.adapter(SvNotificationData::class.java)
                                .toJson(data.map()),
                            "notification_fpl"
                        )
                    }
                }
            }
            InAppAction.SHOW_PAP_SUCCESS,
            InAppAction.SHOW_PAP_FAILURE,
                -> {
                // The cast throws if data is not a PAPNotification. With no stored transaction,
                // the compared cartId is null, so the notification is dropped unless its own
                // cartId is null too.
                val notification = data as PAPNotification
                // ensure we're only updating the PAP transaction if this
                // notification is for the latest transaction
                if (notification.cartId != papRepo.getTransaction()?.cartId) { return }

                // store and broadcast
                notificationRepo.savePapNotification(notification)
                // The notification has already been saved whatever the app state; the broadcast
                // only happens while the app is started.
                if (app.isStarted()) {
                    sendBroadcast(action, data)
                }
            }
            InAppAction.SHOW_GRABANGO_SUCCESS,
            InAppAction.SHOW_GRABANGO_FAILURE,
                -> {
                // store and broadcast
                val notification = data as GrabangoNotification
                // Matching works as in the PAP branch but by loyaltyId. No stored Grabango
                // transaction drops any notification with a non-null loyaltyId.
                if (notification.loyaltyId != mcoRepo.loadGrabangoTransaction()?.loyaltyId) return
                // It is saved even when the app is not started, so it can be read later from the
                // repository.
                notificationRepo.saveGrabangoNotification(notification)
                if (app.isStarted()) {
                    sendBroadcast(action, data)
                }
            }
            else -> {
                // ignore action
            }
        }
    }
}
