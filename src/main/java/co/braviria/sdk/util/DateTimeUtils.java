package co.braviria.sdk.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats the backend uses, the device time-zone offset, and the timestamps of the API key
 * (server-adjusted by the offset that HeadersUtils.recalculateTimeOffset stores).
 */
public class DateTimeUtils {

    /**
     * Shared instances; SimpleDateFormat is not thread-safe, so concurrent users take the
     * create* methods instead.
     */
    public static final DateFormat DATE_FORMATTER = createDateFormatter();
    public static final DateFormat DATE_TIME_FORMATTER_UTC = createDateTimeFormatterUTC();

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private DateTimeUtils() {
    }

    public static DateFormat createDateFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static DateFormat createDateTimeFormatterUTC() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Date and time without a zone, read in the device zone.
     */
    public static DateFormat createLegacyDateTimeFormatter() {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US);
    }

    private static DateFormat createEncryptionTimestampFormatter() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Offset of the device zone from UTC now, e.g. "+10:00" or "-03:30".
     */
    public static String getTimeZoneOffset() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * UTC timestamp such as the server's request-time header; trailing fractions or zone letters
     * are ignored. Null when the text doesn't start with a date and time.
     */
    public static Date parseEncryptionTimeStap(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        return createEncryptionTimestampFormatter().parse(timestamp, new ParsePosition(0));
    }

    /**
     * Device time corrected by the stored server offset, in the encryption timestamp format.
     */
    public static String currentServerTrueDateTimestamp() {
        long offset = SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.API_KEY_TIME_OFFSET, 0);
        return createEncryptionTimestampFormatter().format(new Date(System.currentTimeMillis() + offset));
    }

    public static String currentDeviceDateTimestamp() {
        return createEncryptionTimestampFormatter().format(new Date());
    }
}
