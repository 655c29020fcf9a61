/*
 * Checks a code string by trimming it, optionally reducing it to the captured groups of a regular
 * expression, and then testing length bounds and an optional check digit. The RegexValidator
 * constructor leaves both lengths at -1, meaning no bound. The string constructors compile the
 * regex only when it is non-empty, and the three-argument form uses one length as both minimum and
 * maximum.
 */
package commons.validator.routines;

import commons.validator.routines.checkdigit.CheckDigit;

import java.io.Serializable;
import java.util.regex.Matcher;

public final class CodeValidator implements Serializable {

    private static final long serialVersionUID = 446960910870938233L;

    /**
     * When null, no pattern filters or reshapes the code.
     */
    private final RegexValidator a;

    /**
     * Minimum length, applied after the regex reduction; a negative value turns the check off.
     */
    private final int b;

    /**
     * Maximum length; a negative value turns the check off.
     */
    private final int c;

    /**
     * Optional check digit, run only after both length checks pass.
     */
    private final CheckDigit d;

    public CodeValidator(RegexValidator regexValidator, CheckDigit checkDigit) {
        this(regexValidator, -1, -1, checkDigit);
    }

    private CodeValidator(RegexValidator regexValidator, int minLength, int maxLength, CheckDigit checkDigit) {
        this.a = regexValidator;
        this.b = minLength;
        this.c = maxLength;
        this.d = checkDigit;
    }

    public CodeValidator(String regex, int minLength, CheckDigit checkDigit) {
        this(regex, minLength, minLength, checkDigit);
    }

    public CodeValidator(String regex, CheckDigit checkDigit) {
        if (regex == null || regex.length() <= 0) {
            this.a = null;
        } else {
            this.a = new RegexValidator(regex);
        }
        this.b = -1;
        this.c = -1;
        this.d = checkDigit;
    }

    private CodeValidator(String regex, int minLength, int maxLength, CheckDigit checkDigit) {
        if (regex == null || regex.length() <= 0) {
            this.a = null;
        } else {
            this.a = new RegexValidator(regex);
        }
        this.b = minLength;
        this.c = maxLength;
        this.d = checkDigit;
    }

    public final boolean a(String code) {
        boolean valid = true;
        if (code == null) {
            valid = false;
        } else {
            // Trimming first means "  123 " is judged as "123", and input made only of spaces
            // counts as empty.
            code = code.trim();
            if (code.length() == 0) {
                valid = false;
            } else {
                if (a != null) {
                    // The code becomes the joined groups of the first matching pattern
                    String matched = null;
                    // Patterns are tried in order, and the first full match decides the result;
                    // later patterns are not tried.
                    for (int i = 0; i < a.patterns.length; i++) {
                        Matcher matcher = a.patterns[i].matcher(code);
                        if (matcher.matches()) {
                            int groupCount = matcher.groupCount();
                            // With one group, the result is that group, which is null if it took
                            // no part in the match, and the code is then rejected below.
                            if (groupCount == 1) {
                                matched = matcher.group(1);
                                break;
                            }
                            // Example: the pattern (\d{3})-(\d{4}) on "555-1234" gives 555 and
                            // 1234, joined as "5551234". Groups that did not take part are
                            // skipped, and a pattern with no groups gives "".
                            StringBuffer buffer = new StringBuffer();
                            for (int j = 0; j < groupCount; j++) {
                                String component = matcher.group(j + 1);
                                if (component != null) {
                                    buffer.append(component);
                                }
                            }
                            matched = buffer.toString();
                            break;
                        }
                    }
                    code = matched;
                    // No pattern matched, so the code fails without the length or check-digit
                    // tests.
                    if (code == null) {
                        return false;
                    }
                }
                // Example: with b and c both 13 (the three-argument constructor), a 12-character
                // code fails here and a 14-character code fails on the next test.
                if (b >= 0 && code.length() < b) {
                    valid = false;
                } else if (c >= 0 && code.length() > c) {
                    valid = false;
                } else {
                    if (d != null && !d.isValid(code)) {
                        valid = false;
                    }
                }
            }
        }
        return valid;
    }

}
