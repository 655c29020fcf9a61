/*
 * Non-strict number validator with a shared instance returned by a(); the static a(value, min) and
 * b(value, max) are inclusive bound checks, so a(5, 5) is true.
 */
package commons.validator.routines;

public class IntegerValidator extends AbstractNumberValidator {

    private static final long serialVersionUID = 422081746310306596L;

    private static final IntegerValidator a = new IntegerValidator();

    public IntegerValidator() {
        super(false);
    }

    public static IntegerValidator a() {
        return a;
    }

    public static boolean a(int value, int min) {
        return value >= min;
    }

    public static boolean b(int value, int max) {
        return value <= max;
    }

}
