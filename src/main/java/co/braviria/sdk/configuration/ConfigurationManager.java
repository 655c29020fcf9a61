/*
 * Public configuration facade that delegates every enable and query call to the static state in
 * ConfigurationUtils, which persists the flags and starts or stops the matching background work.
 * getExtendedData forces a fresh server fetch rather than using the cached configuration.
 */
package co.braviria.sdk.configuration;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.model.ServerConfiguration;

public class ConfigurationManager implements IConfigurationManager {
    @Override
    public void enableActivitiesTracking(boolean enable) {
        ConfigurationUtils.enableActivitiesTracking(enable);
    }

    @Override
    public void enableGeofencesMonitoring(boolean enable) {
        ConfigurationUtils.enableGeofencesMonitoring(enable);
    }

    @Override
    public void enableBeaconsMonitoring(boolean enable) {
        ConfigurationUtils.enableBeaconsMonitoring(enable);
    }

    @Override
    public boolean isActivitiesTrackingEnabled() {
        return ConfigurationUtils.isActivitiesTrackingEnabled();
    }

    @Override
    public boolean isGeofencesMonitoringEnabled() {
        return ConfigurationUtils.isGeofencesMonitoringEnabled();
    }

    @Override
    public boolean isBeaconsMonitoringEnabled() {
        return ConfigurationUtils.isBeaconsMonitoringEnabled();
    }

    @Override
    public void getExtendedData(final VMob.ResultCallback<String> callback) {
        // Passing true skips the cache check, so the request always goes to the backend. The
        // success path there fires only with a non-null configuration, so its extended data can be
        // read directly.
        ConfigurationUtils.loadServerConfig(true, new VMob.ResultCallback<ServerConfiguration>() {
            @Override
            public void onSuccess(ServerConfiguration config) {
                callback.onSuccess(config.getExtendedData());
            }

            @Override
            public void onFailure(VMobException e) {
                callback.onFailure(e);
            }
        });
    }
}
