/*
 * Shows a live log of push messages, geofence events and beacon events on one shared list adapter,
 * along with the device's last known location. onCreate builds the adapter and the three receivers
 * that append to it, and wires the clear and refresh buttons. onResume registers the receivers and
 * refreshes the location, and onPause unregisters them, so events are logged only while the tab is
 * in the foreground. Entries already in the adapter stay across pauses until the clear button
 * empties it.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import co.braviria.sdk.R;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.beacon.BeaconBroadcastReceiver;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventsTabActivity extends ListActivity {

    private InternalGCMBroadcastReceiver gcmReceiver;
    private InternalGeofenceBroadcastReceiver geofenceReceiver;
    private InternalBeaconBroadcastReceiver beaconReceiver;

    /**
     * This class is static, so it holds only the adapter and not the activity. It turns a push
     * broadcast's extras into a formatted entry.
     */
    private static class InternalGCMBroadcastReceiver extends BroadcastReceiver {

        private final TitleContentListAdapter adapter;

        public InternalGCMBroadcastReceiver(final TitleContentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the mId extra is absent, and it is shown as the invalid
            // string instead of a number.
            int mId = intent.getIntExtra("mId", -1);
            String title = intent.getStringExtra("notificationTitle");
            String message = intent.getStringExtra("notificationText");
            String offerId = intent.getStringExtra("offerId");

            String mIdFormatted = (mId == -1) ? context.getString(R.string.vmob_diagnostics_invalid) : Integer.toString(mId);
            // The four values fill the format resource in this order: id, offerId, title, message.
            // A missing string extra is passed as null.
            String messageText = context.getString(R.string.vmob_diagnostics_push_received_message, mIdFormatted, offerId, title, message);

            adapter.addTitleAndDescription(R.string.vmob_diagnostics_push_received_title, messageText);
        }

    }

    private static class InternalGeofenceBroadcastReceiver extends GeofenceBroadcastReceiver {

        private final TitleContentListAdapter adapter;

        public InternalGeofenceBroadcastReceiver(final TitleContentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onGeofenceEvent(Context context, GeofenceEvent geofenceEvent, ArrayList<VMobGeofence> geofenceList) {
            int title;

            // ENTRY and EXIT get their own titles. Any other event value falls through to the
            // unidentified title.
            switch (geofenceEvent) {
                case ENTRY:
                    title = R.string.vmob_diagnostics_geofence_entry;
                    break;
                case EXIT:
                    title = R.string.vmob_diagnostics_geofence_exit;
                    break;
                default:
                    title = R.string.vmob_diagnostics_geofence_event_unidentified;
            }

            // The description is the list's toString, so each geofence appears through its own
            // toString. The trailing newline adds space below the entry.
            adapter.addTitleAndDescription(title, geofenceList.toString() + "\n");
        }
    }

    private static class InternalBeaconBroadcastReceiver extends BeaconBroadcastReceiver {
        private final TitleContentListAdapter adapter;

        public InternalBeaconBroadcastReceiver(TitleContentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onBeaconEvent(Context context, BeaconEvent beaconEvent, ArrayList<VMobBeacon> beaconList) {
            int title;

            // Uses the same mapping as the geofence receiver: region entry and exit get their own
            // titles, and anything else is unidentified.
            switch (beaconEvent) {
                case REGION_ENTRY:
                    title = R.string.vmob_diagnostics_beacon_entry;
                    break;
                case REGION_EXIT:
                    title = R.string.vmob_diagnostics_beacon_exit;
                    break;
                default:
                    title = R.string.vmob_diagnostics_beacon_event_unidentified;
            }

            adapter.addTitleAndDescription(title, beaconList.toString() + "\n");
        }
    }

    /**
     * Reads the last location from LocationUtils and writes it into text_last_location. When no
     * location is available, the unknown-location string is used instead.
     */
    private void refreshLastLocation() {
        Location lastLocation = LocationUtils.getLastLocation();
        String lastLocationText = null;

        if (lastLocation != null) {
            // The time is formatted with the device's default locale.
            DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
            String lastLocationDate = dateFormat.format(new Date(lastLocation.getTime()));

            // The arguments fill the format resource in this order: latitude, longitude, provider,
            // formatted time.
            lastLocationText = getString(R.string.vmob_diagnostics_last_location_format,
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    lastLocation.getProvider(),
                    lastLocationDate);
        }

        final TextView lastLocationTextView = (TextView) findViewById(R.id.text_last_location);

        if (lastLocationText != null) {
            lastLocationTextView.setText(lastLocationText);
        } else {
            lastLocationTextView.setText(R.string.vmob_diagnostics_last_location_unknown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_diagnostics_events);

        final TitleContentListAdapter adapter = new TitleContentListAdapter(getApplicationContext());

        setListAdapter(adapter);

        // All three receivers share this one adapter, so their entries interleave in arrival
        // order.
        geofenceReceiver = new InternalGeofenceBroadcastReceiver(adapter);
        gcmReceiver = new InternalGCMBroadcastReceiver(adapter);
        beaconReceiver = new InternalBeaconBroadcastReceiver(adapter);

        View.OnClickListener clearEventsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes every logged event. ArrayAdapter notifies on change by default, so the
                // list redraws.
                adapter.clear();
            }
        };

        findViewById(R.id.bt_clear_events).setOnClickListener(clearEventsClickListener);

        View.OnClickListener updateLocationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLastLocation();
            }
        };

        findViewById(R.id.bt_update_location).setOnClickListener(updateLocationClickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Undoes the three registrations made in onResume, so no entries are added while the tab
        // is paused.
        unregisterReceiver(geofenceReceiver);
        unregisterReceiver(gcmReceiver);
        unregisterReceiver(beaconReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        BroadcastUtils.registerGeofenceBroadcastReceiver(this, geofenceReceiver);
        BroadcastUtils.registerBeaconBroadcastReceiver(this, beaconReceiver);

        IntentFilter intentFilter = new IntentFilter();
        // Listens for the push RECEIVE action limited to the SDK's category. Because it is
        // registered without a handler, onReceive runs on the main thread and can update the
        // adapter directly.
        intentFilter.addAction("com.google.android.c2dm.intent.RECEIVE");
        intentFilter.addCategory("co.braviria.sdk");
        registerReceiver(gcmReceiver, intentFilter);

        // The location is refreshed on every resume, so returning to the tab shows the current
        // last location.
        refreshLastLocation();
    }

}
