package unnamed;

import java.util.Arrays;

/**
 * Content hashes of arrays.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * The same hash for arrays of the same content; 0 for null.
     */
    public static int hashBytes(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }
}
