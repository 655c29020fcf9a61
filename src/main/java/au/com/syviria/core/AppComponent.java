package au.com.syviria.core;

import au.com.syviria.services.CardService;
import au.com.syviria.services.SmsService;

/**
 * The old app's service component: hands out the TS API services. The TS API client that
 * implements it registers itself with set(); get() returns that instance.
 */
public abstract class AppComponent {

    private static AppComponent instance;

    public static synchronized AppComponent get() {
        return instance;
    }

    public static synchronized void set(AppComponent component) {
        instance = component;
    }

    public abstract CardService cardService();

    public abstract SmsService smsService();
}
