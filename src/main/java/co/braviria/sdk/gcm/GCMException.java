/*
 * Wraps push registration failures as a VMobException, built either from a message or from an
 * underlying cause.
 */
package co.braviria.sdk.gcm;

import co.braviria.sdk.VMobException;

public class GCMException extends VMobException {

    private static final long serialVersionUID = -1874106416447912309L;

    public GCMException(String message) {
        super(message);
    }

    public GCMException(Throwable throwable) {
        super(throwable);
    }

}
