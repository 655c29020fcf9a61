/*
 * Tells whether a string is a valid IPv4 or IPv6 address in text form, trying the IPv4 rules
 * first. IPv4 text must be four dot-separated decimal groups, each at most 255 and without leading
 * zeros. IPv6 text is split on colons and allows one "::" compression and at most eight groups of
 * up to four hex digits. It also allows a trailing embedded IPv4 address, which counts as two
 * groups.
 */
package commons.validator.routines;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InetAddressValidator implements Serializable {

    private static final long serialVersionUID = -919201640201914789L;

    /**
     * Shared instance returned by a().
     */
    private static final InetAddressValidator a = new InetAddressValidator();

    private final RegexValidator b =
            new RegexValidator("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

    public static InetAddressValidator a() {
        return a;
    }

    private boolean b(String inet4Address) {
        boolean valid = true;
        // A null result is treated as an address that does not match the four-group pattern.
        String[] groups = b.match(inet4Address);
        if (groups == null) {
            valid = false;
        } else {
            int ipSegment;
            for (int i = 0; i <= 3; i++) {
                String ipSegmentStr = groups[i];
                if (ipSegmentStr == null || ipSegmentStr.length() == 0) {
                    valid = false;
                    break;
                }
                try {
                    ipSegment = Integer.parseInt(ipSegmentStr);
                    // Example: "256" parses to 256 and fails; the pattern allows at most three
                    // digits, so 999 is the largest value that reaches this test.
                    if (ipSegment > 255) {
                        valid = false;
                        break;
                    } else if (ipSegmentStr.length() > 1 && ipSegmentStr.startsWith("0")) {
                        valid = false;
                        break;
                    }
                } catch (NumberFormatException exception) {
                    valid = false;
                    break;
                }
            }
        }
        return valid;
    }

    private boolean c(String inet6Address) {
        boolean valid = true;
        // Only one "::" is allowed; in "1::2::3" the first and last indexes differ, so it fails.
        final boolean containsCompressedZeroes = inet6Address.indexOf("::") >= 0;
        if (containsCompressedZeroes && (inet6Address.indexOf("::") != inet6Address.lastIndexOf("::"))) {
            valid = false;
        } else if ((inet6Address.startsWith(":") && !inet6Address.startsWith("::")) || (inet6Address.endsWith(":")
                && !inet6Address.endsWith("::"))) {
            valid = false;
        } else {
            // split drops trailing empty strings but keeps leading ones, so "::1" gives ["", "",
            // "1"] and "1::" gives ["1"].
            Object[] octets = inet6Address.split(":");
            if (containsCompressedZeroes) {
                List<String> octetList = new ArrayList<String>(Arrays.asList((String[]) octets));
                // After this step one compression leaves exactly one empty entry: "1::" becomes
                // ["1", ""] and "::1" becomes ["", "1"].
                if (inet6Address.endsWith("::")) {
                    octetList.add("");
                } else if (inet6Address.startsWith("::") && !octetList.isEmpty()) {
                    octetList.remove(0);
                }
                octets = octetList.toArray();
            }
            // More than eight groups can't be valid, even with compression.
            if (octets.length > 8) {
                valid = false;
            } else {
                int validOctets = 0;
                int emptyOctets = 0;
                for (int index = 0; index < octets.length; index++) {
                    String octet = (String) octets[index];
                    // A single empty entry stands for the compression, and a second one in a row
                    // is rejected.
                    if (octet.length() == 0) {
                        emptyOctets++;
                        if (emptyOctets > 1) {
                            valid = false;
                            break;
                        }
                    } else {
                        emptyOctets = 0;
                        if (octet.indexOf(".") >= 0) {
                            // The embedded IPv4 part must be the last group, must end the string,
                            // must sit at index 6 or earlier so it fits within eight groups, and
                            // must pass the IPv4 rules.
                            if (!(inet6Address.endsWith(octet) && index == octets.length - 1 && index <= 6
                                    && b(octet))) {
                                valid = false;
                                break;
                            }
                            // An embedded IPv4 address counts as two octets
                            validOctets += 2;
                            continue;
                        } else if (octet.length() > 4) {
                            valid = false;
                            break;
                        } else {
                            try {
                                // Parsed as hex, so "ffff" is 65535; a group that isn't hex, such
                                // as "12g4", throws, and a signed group such as "-1" parses to -1
                                // and fails the range test.
                                int octetInt = Integer.valueOf(octet, 16);
                                if (octetInt < 0 || octetInt > 0xffff) {
                                    valid = false;
                                    break;
                                }
                            } catch (NumberFormatException exception) {
                                valid = false;
                                break;
                            }
                        }
                    }
                    validOctets++;
                }
                if (validOctets < 8 && !containsCompressedZeroes) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    public final boolean a(String inetAddress) {
        // If the IPv4 check passes, the IPv6 check is skipped.
        return b(inetAddress) || c(inetAddress);
    }

}
