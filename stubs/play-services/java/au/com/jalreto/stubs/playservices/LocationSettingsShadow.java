package au.com.jalreto.stubs.playservices;

import android.content.Context;
import android.location.LocationManager;
import androidx.core.location.LocationManagerCompat;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' location settings check, as play-services-location reaches it
 * (its settings client, com.google.android.gms.internal.location.zzda in 21.x): the settings are
 * read from Android's own location manager. With location on and a GPS or network provider
 * enabled the request is met; otherwise the check fails as one that can't be changed from here
 * (the stand-in has no settings dialog to offer). Every test run under Robolectric loads this
 * shadow (src/test/resources/robolectric.properties).
 */
@Implements(className = "com.google.android.gms.internal.location.zzda", isInAndroidSdk = false)
public class LocationSettingsShadow {

    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!LocationManagerCompat.isLocationEnabled(manager) || !(gps || network)) {
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
        LocationSettingsStates states = new LocationSettingsStates(gps, network, false,
                manager.getAllProviders().contains(LocationManager.GPS_PROVIDER),
                manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER), false);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
    }
}
