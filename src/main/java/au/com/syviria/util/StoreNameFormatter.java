package au.com.syviria.util;

import java.util.Locale;

/**
 * Store names arrive in capitals ("7-ELEVEN RICHMOND"); shown with each word capitalised.
 */
public final class StoreNameFormatter {

    private StoreNameFormatter() {
    }

    public static String format(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.length());
        boolean startOfWord = true;
        for (char c : name.toLowerCase(Locale.ENGLISH).toCharArray()) {
            sb.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c) || c == '-';
        }
        return sb.toString();
    }
}
