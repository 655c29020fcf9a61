package co.braviria.sdk.fcm;

import co.braviria.sdk.VMobException;

/**
 * Failure of an FCM task, carrying the underlying cause such as an IOException.
 */
public class FCMException extends VMobException {

    public FCMException(Throwable throwable) {
        super(throwable);
    }
}
