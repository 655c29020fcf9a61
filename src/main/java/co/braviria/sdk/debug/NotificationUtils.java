/*
 * Posts a notification whose tap opens DiagnosticsActivity in a new task. On Android O and later
 * it first creates the notification channel, which those versions require. The text is set both as
 * the collapsed content and as BigTextStyle text, so long messages can be expanded.
 */
package co.braviria.sdk.debug;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import co.braviria.sdk.R;

import java.util.Date;

public class NotificationUtils {

    /**
     * Derives an int from the current epoch milliseconds. The remainder by Integer.MAX_VALUE keeps
     * the value in 0..2147483646 before the cast, so 3000000000 ms gives 852516353. It is called
     * separately for the request code and for the notification id, so the two can differ by a
     * millisecond.
     */
    private static int generateNotificationId(){
        return (int) (new Date().getTime() % Integer.MAX_VALUE);
    }

    public static void showNotification(Context context, String title, String text) {
        // Launch the Diagnostics when the notification is opened
        Intent intent = new Intent(context, DiagnosticsActivity.class);
        // Starting an activity from a context that may not be an activity requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, generateNotificationId(), intent, 0);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "PlexureSDK";
            String name = "My Notifications";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every call.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.enableVibration(false);

            nm.createNotificationChannel(notificationChannel);
        }

        // This id must match the channel created above so that posts on Android O and later go to
        // that channel.
        String channelId = "PlexureSDK";

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_stat_plexure)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        mBuilder.setStyle(bigTextStyle); //Adds expanding text to the notification

        nm.notify(generateNotificationId(), mBuilder.build());
    }
}
