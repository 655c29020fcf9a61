package unnamed;

public abstract class Constants {
    /**
     * Single shared marker, created once when the class loads.
     */
    public static final ValueMarker INSTANCE = new ValueMarker(1);

    /**
     * Set once the location disclosure was accepted (the key the disclosure listener writes).
     */
    public static final String PREFS_KEY_LOCATION_DISCLOSURE_SHOWN = "location_pd_accepted";

    /**
     * Request code of the location permission request; the location base fragment handles its
     * result.
     */
    public static final int PERMISSION_FIND_LOCATION = 1000;
}
