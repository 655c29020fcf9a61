/*
 * Turns an event log call into a blocking round trip with Firebase Analytics. logEvent, holding a
 * lock, installs a fresh one-count latch, hands the params to the connector and waits up to 500
 * units of the configured time unit. onAnalyticsEvent, invoked by the analytics listener, releases
 * that latch when an event named "_ae" arrives. The shared latch field is null between calls, so
 * callbacks outside a pending logEvent are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class CrashlyticsAnalyticsListener
    implements
    AnalyticsEventListener,
    AnalyticsConnectorListener {
  public CountDownLatch analyticsLatch;
  public final FontCompatHelper analyticsConnector;
  public final Object lock = new Object();
  public final TimeUnit timeUnit;

  public CrashlyticsAnalyticsListener(FontCompatHelper connectorConnector,
      TimeUnit timeUnit) {
    this.analyticsConnector = connectorConnector;
    this.timeUnit = timeUnit;
  }

  @Override
  public final void logEvent(Bundle params) {
    // The lock serialises callers so that only one latch is pending at a time; a second caller
    // waits here until the first clears the field.
    synchronized (lock) {
      MultiPurposeHandler logger = MultiPurposeHandler.instance;
      String str = "Logging event " + "_ae" + " to Firebase Analytics with params " + params;
      logger.logVerbose(str);
      // The latch is created before the event is sent, so a callback that arrives immediately
      // still finds it.
      analyticsLatch = new CountDownLatch(1);
      analyticsConnector.logEvent(params);
      logger.logVerbose("Awaiting app exception callback from Analytics...");
      try {
        boolean await = analyticsLatch.await(500, timeUnit);
        if (await) {
          logger.logVerbose("App exception callback received from Analytics listener.");
        } else {
          logger.logWarning(
              "Timeout exceeded while awaiting app exception callback from Analytics listener.",
              null);
        }
      }
      catch (InterruptedException e) {
        Log.e("FirebaseCrashlytics",
            "Interrupted while awaiting app exception callback from Analytics listener.",
            null);
      }
      // Clearing the latch after the wait, whether it succeeded, timed out or was interrupted,
      // makes later stray callbacks no-ops.
      analyticsLatch = null;
    }
  }

  @Override
  public final void onAnalyticsEvent(Bundle eventParams, String eventName) {
    // The field is read once into a local, so the null check and the countDown act on the same
    // latch even if logEvent clears the field meanwhile.
    CountDownLatch latch = analyticsLatch;
    if (latch == null) {
      return;
    }
    if ("_ae".equals(eventName)) {
      latch.countDown();
      return;
    }
  }
}
