/*
 * Strict number validator with one shared instance returned by a(), plus static inclusive bound
 * checks: a(value, min) and b(value, max).
 */
package commons.validator.routines;

public class DoubleValidator extends AbstractNumberValidator {

    private static final long serialVersionUID = 5867946581318211330L;

    private static final DoubleValidator a = new DoubleValidator();

    public DoubleValidator() {
        super(true);
    }

    public static DoubleValidator a() {
        return a;
    }

    public static boolean a(double value, double min) {
        // NaN fails both bound checks, because every comparison with NaN is false.
        return value >= min;
    }

    public static boolean b(double value, double max) {
        return value <= max;
    }

}
