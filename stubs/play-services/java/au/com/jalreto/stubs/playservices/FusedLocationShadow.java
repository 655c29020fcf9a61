package au.com.jalreto.stubs.playservices;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' fused location provider, as play-services-location reaches
 * it: the library's client (com.google.android.gms.internal.location.zzbi in 21.x, what
 * LocationServices.getFusedLocationProviderClient returns) answers from Android's own location
 * manager instead of asking Google Play services, which this machine does not have. Under
 * Robolectric that is ShadowLocationManager: a run sets the device's fix with simulateLocation.
 * The last location is the newest fix of the enabled providers; updates are the providers' fixes,
 * and a request first gets a fix no older than its maximum update age (its interval unless set),
 * as the fused provider hands one to a new request. Every test run under Robolectric loads this
 * shadow (src/test/resources/robolectric.properties).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
public class FusedLocationShadow {

    /** The device listener that serves each callback the app registered, to be removed with it. */
    private static final Map<LocationCallback, LocationListener> listeners = Collections.synchronizedMap(new HashMap<>());

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix of the device's enabled providers, or null. */
    private static Location lastLocation(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = fix;
            }
        }
        return newest;
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(lastLocation(manager()));
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationManager manager = manager();
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            private int left = request.getMaxUpdates();

            @Override
            public void onLocationChanged(Location fix) {
                if (left <= 0) {
                    return;
                }
                if (--left == 0) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            }
        };
        listeners.put(callback, listener);
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, looper);
            }
        }
        long maxAge = request.getMaxUpdateAgeMillis() < 0 ? request.getIntervalMillis() : request.getMaxUpdateAgeMillis();
        Location last = lastLocation(manager);
        if (last != null && SystemClock.elapsedRealtime() - last.getElapsedRealtimeNanos() / 1_000_000 <= maxAge) {
            new Handler(looper).post(() -> listener.onLocationChanged(last));
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
