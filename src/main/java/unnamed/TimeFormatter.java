/*
 * Formats signed millisecond durations as compact text such as "+1h2m3s4ms" into one static
 * character buffer shared by all callers. printDuration holds LOCK while it formats and copies out
 * the text, so no other caller can overwrite the buffer in between.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class TimeFormatter {
    public static char[] buffer = new char[24];
    public static final Object LOCK = new Object();

    public static void printDuration(long millis, PrintWriter pw) {
        synchronized (LOCK) {
            int len = formatDuration(millis);
            pw.print(new String(buffer, 0, len));
        }
    }

    // Writes the signed duration into the shared buffer and returns its length.
    public static int formatDuration(long ms) {
        if (buffer.length < 0) {
            buffer = new char[0];
        }
        char[] tmp = buffer;
        // Zero is written as a bare "0", with no sign or unit.
        if (ms == 0) {
            tmp[0] = '0';
            return 1;
        }
        char sign;
        if (ms > 0) {
            sign = '+';
        } else {
            ms = -ms;
            sign = '-';
        }
        int millisVal = (int) (ms % 1000);
        int seconds = (int) Math.floor(ms / 1000);
        int days = 0;
        int hours = 0;
        int minutes = 0;
        if (seconds > 86400) {
            days = seconds / 86400;
            seconds -= days * 86400;
        }
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        tmp[0] = sign;
        // Example: 3723004 ms splits into 4 ms and 3723 s, which becomes 1 h, 2 m and 3 s, giving
        // "+1h2m3s4ms" with length 10.
        int pos = appendValueWithUnit(tmp, days, 'd', 1, false, 0);
        // Once any unit is written, pos has moved past the sign, so every later unit prints even
        // when zero; 3601004 ms gives "+1h0m1s4ms".
        pos = appendValueWithUnit(tmp, hours, 'h', pos, pos != 1, 0);
        pos = appendValueWithUnit(tmp, minutes, 'm', pos, pos != 1, 0);
        pos = appendValueWithUnit(tmp, seconds, 's', pos, pos != 1, 0);
        // Milliseconds always print, with unit 'm' here and the final 's' added after it to form
        // "ms".
        pos = appendValueWithUnit(tmp, millisVal, 'm', pos, true, 0);
        tmp[pos] = 's';
        return pos + 1;
    }

    public static int appendValueWithUnit(char[] tmp, int val, char unit, int pos, boolean always, int minDigits) {
        if (always || val > 0) {
            int start = pos;
            // Every call passes minDigits 0, so no padding is forced. A hundreds digit appears
            // only above 99, and after it the tens digit is always written, so 105 becomes "105".
            if (always && minDigits >= 3 || val > 99) {
                int hundreds = val / 100;
                tmp[pos] = (char) (hundreds + 48);
                pos += 1;
                val -= hundreds * 100;
            }
            if (always && minDigits >= 2 || val > 9 || start != pos) {
                int tens = val / 10;
                tmp[pos] = (char) (tens + 48);
                pos += 1;
                val -= tens * 10;
            }
            tmp[pos] = (char) (val + 48);
            tmp[pos + 1] = unit;
            pos += 2;
        }
        return pos;
    }
}
