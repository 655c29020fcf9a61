/*
 * Base receiver that passes a broadcast to onMessageReceived only when the intent's explicit
 * package equals this app's package, and logs and drops it otherwise.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class VMobReceiver extends BroadcastReceiver {
    private final String TAG = getClass().getName();

    protected abstract void onMessageReceived(Context context, Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only broadcasts addressed to this app's package are handled
        String packageName = intent.getPackage();
        String appPackageName = context.getPackageName();
        // An intent with no package set gives null here, which never equals the app package, so it
        // is dropped.
        if (appPackageName.equals(packageName)) {
            onMessageReceived(context, intent);
            return;
        }
        Log.d(this.TAG, "Ignoring broadcast message that was sent from another package: " + packageName);
    }
}
