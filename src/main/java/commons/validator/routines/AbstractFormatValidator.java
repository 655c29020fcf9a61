/*
 * Serializable base for format validators; its constructor sets the private flag a to true.
 */
package commons.validator.routines;

import java.io.Serializable;

public abstract class AbstractFormatValidator implements Serializable {

    private static final long serialVersionUID = -4690687565200568258L;

    private final boolean a;

    public AbstractFormatValidator() {
        this.a = true;
    }

}
