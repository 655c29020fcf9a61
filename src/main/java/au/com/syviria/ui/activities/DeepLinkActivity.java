/*
 * Receives a deep link and stores its URI string in AppPrefs under DEEP_LINK_URI when one is
 * present. It then starts MainActivity as a fresh task and finishes itself.
 */
package au.com.syviria.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import au.com.syviria.util.AppPrefs;

public class DeepLinkActivity extends Activity {
    private void handleDeepLink(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri deepLinkUri = intent.getData();
        if (deepLinkUri != null) {
            AppPrefs.putString("DEEP_LINK_URI", deepLinkUri.toString());
        }
        Intent startApp = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        startApp.setFlags(0x10008000);
        startActivity(startApp);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved instance state is discarded.
        super.onCreate(null);
        handleDeepLink(getIntent());
    }
}
