package co.braviria.sdk.activity.model;

/**
 * Kinds of activity sent to the backend. The code is what the request body carries; the name is
 * what the local DB stores. Force-send types skip the DB and go to the backend at once.
 */
public enum ActivityType {
    APP_INSTALL("I", false),
    APP_STARTUP("S", false),
    APP_PAGE_IMPRESSION("P", false),
    BUTTON_CLICK("B", false),
    ADVERTISEMENT_IMPRESSION("AI", false),
    ADVERTISEMENT_CLICK("AC", false),
    OFFER_IMPRESSION("OI", false),
    OFFER_CLICK_THROUGH("OC", false),
    OFFER_SHARE("OS", false),
    LOYALTY_CARD_IMPRESSION("LI", false),
    LOCATION_CHECK_IN("L", true),
    BEACON_ENTRY("BE", true),
    BEACON_EXIT("BX", true),
    PUSH_MESSAGE_RECEIVED("PR", false),
    PUSH_MESSAGE_CLICKED("PC", false);

    private final String mCode;
    private final boolean mForceSend;

    ActivityType(String code, boolean forceSend) {
        mCode = code;
        mForceSend = forceSend;
    }

    public String getCode() {
        return mCode;
    }

    public boolean isForceSend() {
        return mForceSend;
    }
}
