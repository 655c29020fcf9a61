/*
 * Implements each tracking call by building an Activity with ActivityFactory and handing it to
 * ActivityUtils.logActivity. That method sends force-send types straight to the backend, falling
 * back to the local database, and stores every other type in the local database for batch upload.
 * Beacon events and app startup go through their own ActivityUtils methods instead.
 */
package co.braviria.sdk.activity;

import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;

import java.util.ArrayList;

/**
 * Default implementation of {@link IActivityTracker}.
 */
public class ActivityTracker implements IActivityTracker {

    @Override
    public void logAdClick(int advertisementId, String userId, String deviceId) {
        ActivityUtils.logActivity(ActivityFactory.advertisementClick(advertisementId, userId, deviceId));
    }

    @Override
    public void logAdImpression(int advertisementId, String userId, String deviceId) {
        ActivityUtils.logActivity(ActivityFactory.advertisementImpression(advertisementId, userId, deviceId));
    }

    /**
     * Delegates to ActivityUtils.logAppStartup, which skips logging if a startup was recorded
     * within the last 30 minutes, using a time kept in shared preferences.
     */
    @Deprecated
    @Override
    public void logAppStartup() {
        ActivityUtils.logAppStartup();
    }

    @Override
    public void logBeaconEvent(BeaconEvent event, ArrayList<VMobBeacon> vMobBeacons) {
        // The list is copied before logging, so later changes to the caller's list do not alter
        // what is broadcast and logged; a null list throws here.
        ArrayList<VMobBeacon> beaconsCopy = new ArrayList<>(vMobBeacons.size());
        beaconsCopy.addAll(vMobBeacons);
        ActivityUtils.logBeaconEvent(event, beaconsCopy);
    }

    @Override
    public void logButtonClick(String buttonName, Integer groupId, Integer childId,
                               Integer grandChildId, String url) {
        ActivityUtils.logActivity(ActivityFactory.buttonClick(buttonName, groupId, childId, grandChildId, url));
    }

    @Override
    public void logLoyaltyCardImpression(int usedLoyaltyCard) {
        ActivityUtils.logActivity(ActivityFactory.loyaltyCardImpression(usedLoyaltyCard));
    }

    /**
     * Takes deviceId before userId, the reverse of the ad methods, and passes them to the factory
     * in that order.
     */
    @Override
    public void logOfferClick(int offerId, String deviceId, String userId) {
        ActivityUtils.logActivity(ActivityFactory.offerClickThrough(offerId, deviceId, userId));
    }

    @Override
    public void logOfferImpression(int offerId, String deviceId, String userId) {
        ActivityUtils.logActivity(ActivityFactory.offerImpression(offerId, deviceId, userId));
    }

    @Override
    public void logOfferShare(int offerId, String userId) {
        ActivityUtils.logActivity(ActivityFactory.offerShare(offerId, userId));
    }

    @Override
    public void logPageImpression(String pageName, Integer groupId, Integer childId,
                                  Integer grandChildId, String url) {
        ActivityUtils.logActivity(ActivityFactory.appPageImpression(pageName, groupId, childId, grandChildId, url));
    }

    @Override
    public void logPushMessageClick(Integer pushId) {
        // Push clicks reuse the generic push-message factory with the clicked type.
        ActivityUtils.logActivity(ActivityFactory.pushMessage(pushId, ActivityType.PUSH_MESSAGE_CLICKED));
    }
}
