/*
 * Shows a debug list of the monitored geofence and beacon regions and lets the user turn on
 * notifications for region entry and exit. onCreate builds the list adapter, wires the refresh
 * button and two check boxes, and then calls refreshRegions. refreshRegions clears the list and,
 * after a delay, refills it with a geofence section, a separator and a beacon section. Each check
 * box state is stored in shared preferences. A checked box registers one of two static receivers
 * on the application context, and each receiver posts one notification per region in an event.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import co.braviria.sdk.R;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.debug.NotificationUtils;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.beacon.BeaconBroadcastReceiver;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.GsonUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RegionsTabActivity extends ListActivity
{
	/**
	 * Static, so the same instance is registered and unregistered no matter which activity
	 * instance toggles the box; any event other than ENTRY is labelled "exit".
	 */
	private static GeofenceBroadcastReceiver geofenceReceiver = new GeofenceBroadcastReceiver()
	{
		@Override
		public final void onGeofenceEvent(final Context context, final GeofenceEvent geofenceEvent,
				final ArrayList<VMobGeofence> geofences)
		{
			// Formatted once per event so every notification from one event shows the same time,
			// such as "14:05:09".
			final String dateTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
			final String transitionType = (geofenceEvent == GeofenceEvent.ENTRY) ? "entry" : "exit";

			for (final VMobGeofence geofence : geofences)
			{
				NotificationUtils.showNotification(context, "Geofence " + transitionType, geofence.toString()
						+ " / Time: " + dateTime);
			}
		}
	};

	private static BeaconBroadcastReceiver beaconReceiver = new BeaconBroadcastReceiver()
	{
		@Override
		public final void onBeaconEvent(final Context context, final BeaconEvent beaconEvent,
				final ArrayList<VMobBeacon> beacons)
		{
			final String dateTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
			// Any beacon event other than REGION_ENTRY is labelled "exit".
			final String transitionType = (beaconEvent == BeaconEvent.REGION_ENTRY) ? "entry" : "exit";

			for (final VMobBeacon beacon : beacons)
			{
				NotificationUtils.showNotification(context, "Beacon " + transitionType, beacon.toString()
						+ " / Time: " + dateTime);
			}
		}
	};

	/**
	 * Holds the pending delayed refill so refreshRegions can cancel it before posting a new one.
	 */
	private Handler handler;
	private Context appContext;

	private TitleContentListAdapter adapter;

	private void refreshRegions()
	{
		// Dropping pending callbacks first means two taps within 500 ms give one refill instead of
		// duplicated sections.
		handler.removeCallbacksAndMessages(null);
		adapter.clear();

		// Fill the list again after a short delay.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				showGeofenceRegions(RegionsTabActivity.this);
				adapter.addSeparator();
				showBeaconRegions(RegionsTabActivity.this);
			}
		}, 500);
	}

	/**
	 * Only the two known check box ids register anything; any other id does nothing.
	 */
	private void registerNotificationReceiver(final int checkBoxId)
	{
		if (checkBoxId == R.id.cbox_geofence_notif)
		{
			BroadcastUtils.registerGeofenceBroadcastReceiver(appContext, geofenceReceiver);
		}
		else if (checkBoxId == R.id.cbox_beacon_notif)
		{
			BroadcastUtils.registerBeaconBroadcastReceiver(appContext, beaconReceiver);
		}
	}

	/**
	 * Binds a notification check box to its stored preference and registers or unregisters the receiver on change.
	 */
	private void bindNotificationCheckBox(final int checkBoxId, final String checkBoxPrefKey,
			final BroadcastReceiver broadcastReceiver)
	{
		final CheckBox cbox = (CheckBox) findViewById(checkBoxId);
		// Falls back to unchecked when the key has never been written.
		final boolean checkBoxValue = SharedPreferencesUtils.getBoolean(checkBoxPrefKey, false);

		cbox.setChecked(checkBoxValue);

		// Registration is done here because setChecked ran before the listener was attached, so no
		// change callback fired for the stored value.
		if (checkBoxValue)
		{
			registerNotificationReceiver(checkBoxId);
		}

		cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
			{
				SharedPreferencesUtils.write(checkBoxPrefKey, isChecked);

				if (isChecked)
				{
					registerNotificationReceiver(checkBoxId);
				}
				else
				{
					// Unregisters from the same application context used for registering; the
					// receiver passed in matches the one registerNotificationReceiver picks for
					// this box id.
					appContext.unregisterReceiver(broadcastReceiver);
				}
			}
		});
	}

	private void showRegions(final String[] regions)
	{
		for (int i = 0; i < regions.length; ++i)
		{
			// Numbers entries from one, so regions ["a", "b"] get the titles "1." and "2.".
			adapter.addTitleAndDescription(String.format(Locale.US, "%d.", i + 1), regions[i]);
		}
	}

	static void showGeofenceRegions(final RegionsTabActivity rtActivity)
	{
		rtActivity.adapter.addTitle(rtActivity.getString(R.string.vmob_diagnostics_regions_geo));

		if (ConfigurationUtils.isGeofencesMonitoringEnabled())
		{
			final Double tileSize = ConfigurationUtils.getServerConfigCached().getGeoTileSize();
			final String[] regions;

			// Without a tile size the geofences come from shared preferences as JSON strings, each
			// parsed and replaced in place by its text form; otherwise the monitored geofences are
			// queried from the database.
			if (tileSize == null)
			{
				final String[] storedGeofences = SharedPreferencesUtils.getGeofences();
				for (int i = 0; i < storedGeofences.length; ++i)
				{
					storedGeofences[i] = GsonUtils.getSimpleGson().fromJson(storedGeofences[i], VMobGeofence.class).toString();
				}

				regions = storedGeofences;
			}
			else
			{
				final VMobGeofence[] monitoredGeofences = GeofenceDBManager.queryMonitoredGeofences();
				regions = new String[monitoredGeofences.length];
				for (int i = 0; i < monitoredGeofences.length; ++i)
				{
					regions[i] = monitoredGeofences[i].toString();
				}
			}

			if (regions.length == 0)
			{
				// An empty list is explained by a missing last location when there is none, and
				// otherwise as simply having no regions.
				if (LocationUtils.getLastLocation() == null)
				{
					rtActivity.adapter.addDescription(rtActivity
							.getString(R.string.vmob_diagnostics_no_location_for_regions));
				}
				else
				{
					rtActivity.adapter.addDescription(rtActivity.getString(R.string.vmob_diagnostics_no_regions));
				}
			}
			else
			{
				rtActivity.showRegions(regions);
			}
		}
		else
		{
			rtActivity.adapter.addDescription(rtActivity.getString(R.string.vmob_diagnostics_location_disabled));
		}
	}

	static void showBeaconRegions(final RegionsTabActivity rtActivity)
	{
		rtActivity.adapter.addTitle(rtActivity.getString(R.string.vmob_diagnostics_regions_beacon));

		final ServerConfiguration config = ConfigurationUtils.getServerConfigCached();

		if (config == null || !ConfigurationUtils.isBeaconsMonitoringEnabled())
		{
			rtActivity.adapter.addDescription(rtActivity.getString(R.string.vmob_diagnostics_no_beacons));
		}
		else
		{
			final String beaconRegions = config.getBeaconRegions();
			// The configured regions are one comma-separated string, so "r1,r2" becomes two
			// numbered entries.
			final String[] regions = (beaconRegions != null) ? beaconRegions.split(",") : null;

			if (regions == null || regions.length == 0)
			{
				rtActivity.adapter.addDescription(rtActivity.getString(R.string.vmob_diagnostics_no_regions));
			}
			else
			{
				rtActivity.showRegions(regions);
			}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmob_diagnostics_regions);

		// Kept so check box registration and unregistration both use this one context.
		appContext = ContextUtils.getAppContext();
		handler = new Handler();

		final Context context = getApplicationContext();
		adapter = new TitleContentListAdapter(context);

		final Button refreshRegionsButton = (Button) findViewById(R.id.bt_refresh_regions);
		refreshRegionsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				refreshRegions();
			}
		});

		bindNotificationCheckBox(R.id.cbox_geofence_notif, "geofence_notif_enabled",
				geofenceReceiver);

		bindNotificationCheckBox(R.id.cbox_beacon_notif, "beacon_notif_enabled",
				beaconReceiver);

		// The list is only cleared at this point and is filled 500 ms later, so attaching the
		// adapter afterwards still shows the refilled content.
		refreshRegions();
		setListAdapter(adapter);
	}
}
