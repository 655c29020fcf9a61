package au.com.syviria.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers: time-zone shifts of server dates, the current day, time and year.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Shifts a wall-clock date read in one zone so that it shows the same instant in another. */
    public static Date convertDate(Date date, TimeZone from, TimeZone to) {
        if (date == null) {
            return null;
        }
        long time = date.getTime();
        return new Date(time - from.getOffset(time) + to.getOffset(time));
    }

    /** Minutes since midnight, local time. */
    public static int currentMinutesOfDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** The current time as "h:mma" in lower case, e.g. "2:05pm". */
    public static String getCurrentTimeText() {
        return new SimpleDateFormat("h:mma", Locale.ENGLISH).format(new Date()).toLowerCase();
    }

    /** Two-digit year, as card expiry dates are entered. */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR) % 100;
    }

    /** 1 for January to 12 for December. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** A time in milliseconds since the epoch in the given pattern; empty for null. */
    public static String format(Long millis, String pattern) {
        return millis == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
