package au.com.syviria.util;

/**
 * Parses ids that arrive as strings (push extras); anything that is not a number gives the default.
 */
public final class IntParser {

    private IntParser() {
    }

    public static int parse(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
