/*
 * Builds a read-only snapshot of the SDK's state once, in onCreate, as one TitleContentListAdapter
 * split into groups by separators. The groups hold configuration keys, device identifiers and
 * tokens, the server endpoint URLs, the SDK's common request headers and the on/off state of each
 * feature. Values are read when the tab is created and are not refreshed while it stays open.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;

import co.braviria.sdk.R;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.fcm.FCMUtils;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.HeadersUtils;
import co.braviria.sdk.util.PermissionsUtils;
import co.braviria.sdk.util.Utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * An activity that displays general SDK information and state.
 */
public class InfoTabActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_diagnostics_info);

        Context context = getApplicationContext();
        TitleContentListAdapter adapter = new TitleContentListAdapter(context);
        // This can be null when no server configuration has been cached; the endpoints section
        // below checks for that.
        ServerConfiguration serverConfiguration = ConfigurationUtils.getServerConfigCached();

        adapter.addTitleAndDescription(R.string.vmob_diagnostics_sdk_version, "4.37.3");
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_site_id, ConfigurationUtils.getSiteId());
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_auth_key, ConfigurationUtils.getAuthKey());
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_gcm_sender_id, ConfigurationUtils.getGcmSenderId());
        // The ternary yields a string resource id, which selects the int/int overload that
        // resolves both the title and the description.
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_ssl_pinning_enabled_id, ConfigurationUtils.isSSLPinningEnabled()
                ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no);

        adapter.addSeparator();

        adapter.addTitleAndDescription(R.string.vmob_diagnostics_device_id, Utils.getDeviceId());
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_encrypted_device_id, Utils.getEncryptedDeviceId());
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_consumer_token, AccessTokenUtils.getCurrentToken());
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_device_token, AccessTokenUtils.getDeviceToken());
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_gcm_token, FCMUtils.getFcmRegistrationToken());

        adapter.addSeparator();

        // A heading row with an empty description. The endpoint rows follow it in the same list.
        adapter.addTitleResource(R.string.vmob_diagnostics_endpoints);

        if (serverConfiguration == null) {
            // Without a cached configuration, one description row stands in for all six endpoint
            // rows.
            adapter.addDescription(getString(R.string.vmob_diagnostics_no_config));
        } else {
            adapter.addTitleAndDescription(R.string.vmob_diagnostics_activity, serverConfiguration.getActivityApiUrl());
            adapter.addTitleAndDescription(R.string.vmob_diagnostics_configuration, serverConfiguration.getConfigurationApiUrl());
            adapter.addTitleAndDescription(R.string.vmob_diagnostics_consumer, serverConfiguration.getConsumerApiUrl());
            adapter.addTitleAndDescription(R.string.vmob_diagnostics_location, serverConfiguration.getLocationApiUrl());
            adapter.addTitleAndDescription(R.string.vmob_diagnostics_offer, serverConfiguration.getOfferApiUrl());
            adapter.addTitleAndDescription(R.string.vmob_diagnostics_advertisement, serverConfiguration.getAdvertisementApiUrl());
        }

        adapter.addSeparator();

        // Sort the common headers so they're always shown in the same order.
        adapter.addTitleResource(R.string.vmob_diagnostics_common_headers);
        Map<String, String> allCommonHeaders = HeadersUtils.getHeaders();
        // A TreeMap orders the keys by natural string order. For example, keys ending -b and -a
        // come out as -a then -b, whatever order getHeaders returns.
        Map<String, String> vmobCommonHeaders = new TreeMap<String, String>();

        for (Map.Entry<String, String> header : allCommonHeaders.entrySet()) {
            // Only keys that begin with this exact lower-case prefix are kept. The match is
            // case-sensitive, so an upper-case variant is skipped.
            if (header.getKey().startsWith("x-vmob")) {
                vmobCommonHeaders.put(header.getKey(), header.getValue());
            }
        }

        for (Map.Entry<String, String> header : vmobCommonHeaders.entrySet()) {
            // A colon is appended to each header name so it reads as a key in the title column.
            adapter.addTitleAndDescription(header.getKey() + ":", header.getValue());
        }

        adapter.addSeparator();

        adapter.addTitleAndDescription(R.string.vmob_diagnostics_gcm_enabled, ConfigurationUtils.isGcmEnabled()
                ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no);

        // Shown as enabled only when location permission is granted and a last location exists.
        // Otherwise the no-location string is shown rather than the plain no.
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_location_enabled, PermissionsUtils.canAccessLocation() && LocationUtils.getLastLocation() != null
                ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no_location);

        adapter.addTitleAndDescription(R.string.vmob_diagnostics_geofences_enabled, ConfigurationUtils.isGeofencesMonitoringEnabled()
                ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no);

        adapter.addTitleAndDescription(R.string.vmob_diagnostics_beacons_enabled, ConfigurationUtils.isBeaconsMonitoringEnabled()
                ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no);

        adapter.addTitleAndDescription(R.string.vmob_diagnostics_activities_enabled, ConfigurationUtils.isActivitiesTrackingEnabled()
                ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no);

        // Converted with toString, so the text is that type's default format.
        adapter.addTitleAndDescription(R.string.vmob_diagnostics_server_config_last_update_time, ConfigurationUtils.getServerConfigLastUpdateTime().toString());

        // The adapter is set after every row has been added, so the list is bound to the complete
        // snapshot.
        setListAdapter(adapter);
    }

}
