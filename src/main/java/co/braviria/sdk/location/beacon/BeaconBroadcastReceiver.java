package co.braviria.sdk.location.beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import co.braviria.sdk.common.VMobReceiver;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;

import java.util.ArrayList;

/**
 * Class for receiving broadcasts that are sent when a user enters/exits a
 * beacon region.
 */
public abstract class BeaconBroadcastReceiver extends VMobReceiver {

    /**
     * Final so subclasses only see the typed callback. Both extras must be present, and every
     * parcel in the list must be a VMobBeacon.
     */
    @Override
    final protected void onMessageReceived(Context context, Intent intent) {
        BeaconEvent beaconEvent = (BeaconEvent) intent.getSerializableExtra("beacon_event");
        ArrayList<Parcelable> parcels = intent.getParcelableArrayListExtra("beacons_list");
        ArrayList<VMobBeacon> beacons = new ArrayList<>();
        for (Parcelable parcelable : parcels) {
            VMobBeacon beacon = (VMobBeacon) parcelable;
            beacons.add(beacon);
        }
        onBeaconEvent(context, beaconEvent, beacons);
    }

    /**
     * This is called whenever the user enters/exits a beacon region.
     */
    public abstract void onBeaconEvent(Context context, BeaconEvent beaconEvent, ArrayList<VMobBeacon> beacons);
}
