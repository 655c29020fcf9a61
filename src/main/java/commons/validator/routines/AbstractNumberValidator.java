/*
 * Base for number validators that stores the strict flag passed by subclasses in a and sets b to
 * 0.
 */
package commons.validator.routines;

public abstract class AbstractNumberValidator extends AbstractFormatValidator {

    private static final long serialVersionUID = -3088817875906765463L;

    private final int b;
    private final boolean a;

    public AbstractNumberValidator(boolean strict) {
        this.a = strict;
        this.b = 0;
    }

}
