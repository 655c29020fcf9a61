/*
 * Builds the diagnostics screen as a tab host. The Tab enum pairs each tab's label resource with
 * the activity class that renders it. onCreate turns every constant, in declaration order, into a
 * tab with an inflated custom indicator and an Intent that launches that activity as the tab body.
 * Each tab activity gathers and shows its own data.
 */
package co.braviria.sdk.debug;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import co.braviria.sdk.R;
import co.braviria.sdk.debug.tabs.EventsTabActivity;
import co.braviria.sdk.debug.tabs.InfoTabActivity;
import co.braviria.sdk.debug.tabs.LogsTabActivity;
import co.braviria.sdk.debug.tabs.RegionsTabActivity;

import java.util.Arrays;

/**
 * An activity that shows internal data and behaviors of the SDK.
 */
public class DiagnosticsActivity extends TabActivity {

    /**
     * Declaration order is the order the tabs appear in, because onCreate walks values() from
     * front to back.
     */
    private enum Tab {

        INFO(R.string.vmob_diagnostics_info_tab, InfoTabActivity.class),
        REGIONS(R.string.vmob_diagnostics_regions_tab, RegionsTabActivity.class),
        ACTIVITY(R.string.vmob_diagnostics_events_tab, EventsTabActivity.class),
        LOGS(R.string.vmob_diagnostics_logs_tab, LogsTabActivity.class);

        private final int mNameId;
        private final Class<Activity> mActivity;

        /**
         * The raw Class parameter lets each tab activity class be stored as Class<Activity>
         * through an unchecked assignment.
         */
        Tab(int nameId, Class activity) {
            mNameId = nameId;
            mActivity = activity;
        }

        public final Class<Activity> getActivity() {
            return mActivity;
        }

        public final int getNameId() {
            return mNameId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_diagnostics_main);

        TabHost tabs = getTabHost();

        for (Tab tab : Arrays.asList(Tab.values())) {
            // Create the tab.
            String tabName = getString(tab.getNameId());
            // A fresh indicator view is inflated for each tab because a view can have only one
            // parent. Its text_title receives the localized label.
            View tabView = View.inflate(getApplicationContext(), R.layout.vmob_diagnostics_tab, null);
            TextView tabTextView = (TextView) tabView.findViewById(R.id.text_title);
            tabTextView.setText(tabName);

            // The localized label also serves as the tab's tag.
            TabHost.TabSpec tabSpec = tabs.newTabSpec(tabName);
            tabSpec.setIndicator(tabView);
            tabSpec.setContent(new Intent(this, tab.getActivity()));

            tabs.addTab(tabSpec);
        }
    }

}
