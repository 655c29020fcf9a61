package co.braviria.sdk;

/**
 * This class represents an exception that occurred during the execution of a VMob SDK method.
 * As such, you should inspect or fix your code to avoid throwing VMobRuntimeException, as it is an unchecked exception.
 */
public class VMobRuntimeException extends RuntimeException {
    /**
     * Creates a VMobRuntimeException.
     */
    public VMobRuntimeException() {
        // The message stays null here, unlike the no-argument VMobException, which uses an empty
        // message.
        super();
    }

    /**
     * Creates a VMobRuntimeException initializing a message.
     *
     * @param message the VMobRuntimeException message
     */
    public VMobRuntimeException(String message) {
        super(message);
    }

    /**
     * Creates a VMobRuntimeException initializing a message and a cause.
     * <p>
     * The cause of a VMobRuntimeException is generally a an exception encountered during execution.
     *
     * @param message the VMobRuntimeException message
     * @param cause   the VMobRuntimeException cause
     */
    public VMobRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a VMobRuntimeException initializing a cause.
     * <p>
     * The cause of a VMobRuntimeException is generally a an exception encountered during execution.
     *
     * @param cause the VMobRuntimeException cause
     */
    public VMobRuntimeException(Throwable cause) {
        // Throwable sets the message to cause.toString() when the cause is not null.
        super(cause);
    }
}
