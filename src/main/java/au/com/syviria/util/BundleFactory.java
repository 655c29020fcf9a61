package au.com.syviria.util;

import android.os.Bundle;

import au.com.syviria.contants.ActivityTag;
import au.com.syviria.contants.FragTag;

/**
 * Argument bundles of the old navigation: a flow (screen activity) to launch, or a page
 * (fragment) to display, optionally with the up arrow shown on its toolbar.
 */
public final class BundleFactory {

    public static final String FLOW_TYPE = "FLOW_TYPE";
    public static final String SCREEN_TYPE = "SCREEN_TYPE";
    public static final String SHOW_UP_ICON = "SHOW_UP_ICON";

    private BundleFactory() {
    }

    public static Bundle create(ActivityTag flow) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FLOW_TYPE, flow);
        return bundle;
    }

    public static Bundle create(FragTag screen) {
        return create(screen, false);
    }

    public static Bundle create(FragTag screen, boolean showUpIcon) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SCREEN_TYPE, screen);
        bundle.putBoolean(SHOW_UP_ICON, showUpIcon);
        return bundle;
    }
}
