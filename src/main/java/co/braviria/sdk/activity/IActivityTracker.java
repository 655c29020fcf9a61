package co.braviria.sdk.activity;

import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;

import java.util.ArrayList;

/**
 * Logs user and device activities for the backend.
 */
public interface IActivityTracker {
    void logAdClick(int advertisementId, String userId, String deviceId);

    void logAdImpression(int advertisementId, String userId, String deviceId);

    @Deprecated
    void logAppStartup();

    void logBeaconEvent(BeaconEvent event, ArrayList<VMobBeacon> vMobBeacons);

    void logButtonClick(String buttonName, Integer groupId, Integer childId, Integer grandChildId, String url);

    void logLoyaltyCardImpression(int usedLoyaltyCard);

    void logOfferClick(int offerId, String deviceId, String userId);

    void logOfferImpression(int offerId, String deviceId, String userId);

    void logOfferShare(int offerId, String userId);

    void logPageImpression(String pageName, Integer groupId, Integer childId, Integer grandChildId, String url);

    void logPushMessageClick(Integer pushId);
}
