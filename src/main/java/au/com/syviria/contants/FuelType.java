package au.com.syviria.contants;

import au.com.fuel7eleven.R;
import au.com.syviria.JalreTo;

/**
 * Fuel types with their ids, codes and names
 *
 */
public enum FuelType {
    /**
     * The id follows declaration order, 0 to 5. The code is separate and not in order. fromId and
     * fromCode each return the first match, so ids and codes must both stay unique.
     */
    SPECIAL_UNLEADED(0, 52, R.string.fuelname_special_unleaded),
    EXTRA_95(1, 55, R.string.fuelname_extra_95),
    SUPREME_PLUS_98(2, 56, R.string.fuelname_supreme_98),
    SPECIAL_E10(3, 57, R.string.fuelname_special_e10),
    SPECIAL_DIESEL(4, 53, R.string.fuelname_special_diesel),
    AUTO_GAS(5, 54, R.string.fuelname_autogas);

    /**
     * The fuel type id
     */
    public int id;

    /**
     * The fuel type code
     */
    public int code;
    private int nameResId;

    private static CharSequence[] names;
    private static int[] codes;

    FuelType(int id, int code, int nameResId) {
        this.id = id;
        this.code = code;
        this.nameResId = nameResId;
    }

    /**
     * Creates a FuelType based on the given code
     *
     * @param code The code of this FuelType
     * @return The FuelType based on the code
     */
    public static FuelType fromCode(int code) {
        for (FuelType type : FuelType.values()) {
            if (type.code == code) {
                return type;
            }
        }

        return null;
    }

    /**
     * Creates a FuelType based on the given id
     *
     * @param id The id of this FuelType
     * @return The FuelType based on the id
     */
    public static FuelType fromId(int id) {
        for (FuelType type : FuelType.values()) {
            if (type.id == id) {
                return type;
            }
        }

        return null;
    }

    /**
     * @return The names of all the fuel types
     */
    public static synchronized CharSequence[] getNames() {
        // Both arrays are built once, cached and shared. The same instance goes to every caller,
        // so writing into it changes later results. The synchronized methods stop two threads from
        // building a cache at once.
        if (names != null && names.length > 0) {
            return names;
        }

        // Names are resolved with the locale in effect on the first call. The cache is not
        // rebuilt, so a later locale change does not show.
        names = new CharSequence[FuelType.values().length];

        for (int i = 0; i < FuelType.values().length; i++) {
            // Index i is values()[i] in both arrays, so names and codes line up. For example,
            // index 4 is SPECIAL_DIESEL with code 53.
            names[i] = FuelType.values()[i].getName();
        }

        return names;
    }

    /**
     * @return The codes of all the fuel types
     */
    public static synchronized int[] getCodes() {
        if (codes != null && codes.length > 0) {
            return codes;
        }

        codes = new int[FuelType.values().length];

        for (int i = 0; i < FuelType.values().length; i++) {
            codes[i] = FuelType.values()[i].code;
        }

        return codes;
    }

    /**
     * @return This FuelType's name
     */
    public final String getName() {
        // Resolves the string through the application instance on every call.
        return JalreTo.getInstance().getString(nameResId);
    }
}
