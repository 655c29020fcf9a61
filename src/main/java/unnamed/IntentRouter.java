package unnamed;

import android.content.Intent;

/**
 * Sends an intent on to where it is handled.
 */
public interface IntentRouter {
    void route(Intent intent);
}
