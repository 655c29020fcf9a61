/*
 * Keeps one lazily built Google Play services client with the location API for the whole process
 * and hands it to callers once it is connected. Callers that arrive before the connection
 * completes are queued under a shared lock and answered together on success or failure. A failure
 * resets the started flag, so the next call tries to connect again. getLastLocation reads the
 * fused last location through the same client and returns null until a connection exists.
 */
package co.braviria.sdk.location;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import co.braviria.sdk.util.ContextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

public class LocationUtils {

    private final static String TAG = LocationUtils.class.getName();

    private final static Object lock = new Object();

    private static GoogleApiClient googleApiClient;
    /**
     * Callbacks waiting for the connection in progress; the list is emptied after every success or
     * failure.
     */
    private static ArrayList<GooglePlayServicesConnectCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Set when connect is issued, so concurrent callers queue instead of connecting again; only a
     * failure clears it.
     */
    private static boolean connectionStarted = false;

    public static void connectToGooglePlayServices(final GooglePlayServicesConnectCallback callback) {
        synchronized (lock) {
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(ContextUtils.getAppContext())
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                            @Override
                            public void onConnected(Bundle connectionHint) {
                                Log.d(TAG, "Connection to Google Play services established successfully.");
                                synchronized (lock) {
                                    for (GooglePlayServicesConnectCallback callback : pendingCallbacks) {
                                        // Callbacks run while lock is held, so new callers block
                                        // until every queued callback has returned.
                                        callback.onSuccess(googleApiClient);
                                    }
                                    pendingCallbacks.clear();
                                }
                            }

                            @Override
                            public void onConnectionSuspended(int cause) {
                                Log.w(TAG, "Connection to Google Play services suspended.");
                            }
                        }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

                            @Override
                            public void onConnectionFailed(ConnectionResult result) {
                                Log.w(TAG, "Connection to Google Play services failed. Error: " + result.toString());
                                synchronized (lock) {
                                    // The waiting list is copied and cleared before the callbacks
                                    // run. A callback that retries therefore adds itself to a
                                    // fresh list and starts a new connect, instead of being lost
                                    // or iterated twice.
                                    ArrayList<GooglePlayServicesConnectCallback> failedCallbacks = new ArrayList<>(pendingCallbacks);
                                    pendingCallbacks.clear();
                                    connectionStarted = false;
                                    for (GooglePlayServicesConnectCallback callback : failedCallbacks) {
                                        callback.onFailure();
                                    }
                                }
                            }
                        }).build();
            }

            // A null callback still triggers the connection but is neither queued nor called.
            if (!googleApiClient.isConnected()) {
                if (!connectionStarted) {
                    Log.d(TAG, "Starting Google Play services connection...");
                    connectionStarted = true;
                    if (callback != null) {
                        pendingCallbacks.add(callback);
                    }
                    googleApiClient.connect();
                } else {
                    if (callback != null) {
                        pendingCallbacks.add(callback);
                    }
                }
            } else {
                // When the client is already connected, the callback runs at once on the calling
                // thread, inside the lock.
                if (callback != null) {
                    callback.onSuccess(googleApiClient);
                }
            }
        }
    }

    public static Location getLastLocation() {
        // The fused provider can itself return null, for example when no location has been
        // recorded yet.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        } else {
            Log.w(TAG, "Google Location client is not connected, location is not available");
            return null;
        }
    }

    public interface GooglePlayServicesConnectCallback {

        void onSuccess(GoogleApiClient googleApiClient);

        void onFailure();
    }
}
