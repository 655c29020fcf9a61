package unnamed;

public abstract class Constants {
    /**
     * Single shared marker, created once when the class loads.
     */
    public static final ValueMarker INSTANCE = new ValueMarker(1);
}
