package au.com.syviria.util;

import co.braviria.sdk.VMob;

/**
 * Reports clicks on banner content to the VMob activity tracker: type 1 is an offer, type 2 an
 * advertisement. Nothing is sent before the SDK is initialised.
 */
public final class AnalyticsTracker {

    public static final int TYPE_OFFER = 1;
    public static final int TYPE_ADVERTISEMENT = 2;

    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackVmob(int vmobId, String deviceId, String userId, int type) {
        if (!VMob.isInitialized()) {
            return;
        }
        if (type == TYPE_OFFER) {
            VMob.getInstance().getActivityTracker().logOfferClick(vmobId, deviceId, userId);
        } else if (type == TYPE_ADVERTISEMENT) {
            VMob.getInstance().getActivityTracker().logAdClick(vmobId, userId, deviceId);
        }
    }
}
