package co.braviria.sdk.configuration;

import co.braviria.sdk.VMob;

/**
 * Feature switches of the SDK and the extended data of the server configuration.
 */
public interface IConfigurationManager {
    void enableActivitiesTracking(boolean enable);

    void enableGeofencesMonitoring(boolean enable);

    void enableBeaconsMonitoring(boolean enable);

    boolean isActivitiesTrackingEnabled();

    boolean isGeofencesMonitoringEnabled();

    boolean isBeaconsMonitoringEnabled();

    void getExtendedData(VMob.ResultCallback<String> callback);
}
