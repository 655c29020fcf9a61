package au.com.syviria.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formatting helpers of the old app: the days-of-week lists stored with offers and promotions
 * (one byte per day, 0 = Sunday .. 6 = Saturday), numbers, distances and stored dates.
 */
public final class DaysOfWeekCodec {

    private static Locale locale = Locale.getDefault();

    private DaysOfWeekCodec() {
    }

    public static void init(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    public static byte[] encodeDaysOfWeek(Collection<Integer> days) {
        if (days == null) {
            return null;
        }
        byte[] encoded = new byte[days.size()];
        int i = 0;
        for (Integer day : days) {
            encoded[i++] = day.byteValue();
        }
        return encoded;
    }

    public static List<Integer> decodeDaysOfWeek(byte[] encoded) {
        if (encoded == null) {
            return null;
        }
        List<Integer> days = new ArrayList<>(encoded.length);
        for (byte day : encoded) {
            days.add((int) day);
        }
        return days;
    }

    /**
     * Two decimals; with trimZeros the trailing zeros (and a bare point) are dropped, so 40.0 gives
     * "40" and 40.5 gives "40.5", while without it 60 gives "60.00".
     */
    public static String format(double value, boolean trimZeros) {
        DecimalFormat df = new DecimalFormat(trimZeros ? "0.##" : "0.00", DecimalFormatSymbols.getInstance(locale));
        return df.format(value);
    }

    /** Distance in metres as a number: below 1000 whole metres, from 1000 kilometres with one decimal. */
    public static String formatDistance(float metres) {
        if (metres < 1000f) {
            return String.valueOf(Math.round(metres));
        }
        return new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(locale)).format(metres / 1000f);
    }

    /** The unit that goes with formatDistance. */
    public static String formatDistanceUnit(float metres) {
        return metres < 1000f ? "m" : "km";
    }

    /** A stored time in milliseconds since the epoch. */
    public static Date toDate(long millis) {
        return new Date(millis);
    }
}
