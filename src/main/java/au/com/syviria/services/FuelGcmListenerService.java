/*
 * Reads the notificationText, offerId, mId and ed data fields of each incoming push and shows them
 * as one notification. An action string taken from the JSON in ed picks a wording template for the
 * text and becomes the action of the tap intent to MainActivity, which also carries the message
 * and offer ids. The notification id is derived from mId, so pushes that resolve to the same id
 * replace each other in the tray.
 */
package au.com.syviria.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.util.Log;

import au.com.fuel7eleven.R;
import au.com.syviria.util.IntParser;
import au.com.syviria.ui.activities.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows received push messages as notifications.
 */
public class FuelGcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        String text = message.getData().get("notificationText");
        String extraText = message.getData().get("offerId");
        String messageId = message.getData().get("mId");

        String extraJson = message.getData().get("ed");
        // Stays empty when ed is missing, is not valid JSON or has no action key; then no template
        // case matches and the pushed text is shown unchanged.
        String intentAction = "";
        if (extraJson != null) {
            try {
                // getString throws JSONException when the key is absent, which leaves intentAction
                // empty.
                intentAction = new JSONObject(extraJson).getString("action");

            } catch (JSONException e) {
                Log.e("FuelGcmListenerService", "Error parsing json", e);
            }
        }

        switch (intentAction) {
            case "fpl":
                // Each template wraps the pushed text; the wording itself lives in string
                // resources.
                text = getString(R.string.vmob_push_notification_local_price, text);
                break;
            case "offers":
                text = getString(R.string.vmob_push_notification_offers, text);
                break;
            case "offer":
                text = getString(R.string.vmob_push_notification_specific_offer, text);
                break;
            case "storefinder":
                text = getString(R.string.vmob_push_notification_store_finder, text);
                break;
        }

        // Build the notification
        Intent intent = new Intent(this, MainActivity.class);
        // The push action travels as the intent action, so the launched activity receives it;
        // CLEAR_TASK starts that activity in a fresh task.
        intent.setAction(intentAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_MESSAGE_ID", messageId);
        intent.putExtra("OFFERS_ID", extraText);

        // Every push uses request code 82 with FLAG_UPDATE_CURRENT: pushes with the same action
        // share one PendingIntent whose extras are replaced by the newest push, while different
        // actions get separate ones.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 82, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from Android O; recreating the same channel id leaves any importance
        // the user has chosen unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "Store Notifications";
            String description = "Store Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("7Eleven Notifications", name, importance);
            mChannel.setDescription(description);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "7Eleven Notifications")
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_notification);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        mBuilder.setStyle(bigText);
        mBuilder.setContentTitle(getString(R.string.vmob_push_notification_title));
        mBuilder.setContentText(text);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setChannelId("7Eleven Notifications");
        // Priority 0 is the default level, defaults 7 combines sound, vibration and lights, and
        // auto-cancel removes the notification once tapped.
        mBuilder.setPriority(0);
        mBuilder.setDefaults(7);
        mBuilder.setAutoCancel(true);

        // Derives the notification id from mId; pushes giving equal ids replace one another, while
        // distinct ids appear side by side.
        int messageIntVal = IntParser.parse(messageId, 72);
        NotificationManagerCompat.from(this).notify(messageIntVal, mBuilder.build());
    }
}
