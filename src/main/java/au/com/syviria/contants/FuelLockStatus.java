package au.com.syviria.contants;

/**
 * The status of a fuel price lock
 *
 */
public enum FuelLockStatus {
    /**
     * Codes are separate from ordinal(). Keep them unique, because fromCode returns the first
     * match.
     */
    ACTIVE(0),
    EXPIRED(1),
    REDEEMED(2);

    private int code;

    FuelLockStatus(int code) {
        this.code = code;
    }

    /**
     * Creates a FuelLockStatus based on the given code
     *
     * @param code The code value
     * @return The FuelLockStatus based on the code
     */
    public static FuelLockStatus fromCode(int code) {
        // Codes other than 0, 1 and 2 give null, so callers must handle null.
        for (FuelLockStatus status : FuelLockStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }

        return null;
    }
}
