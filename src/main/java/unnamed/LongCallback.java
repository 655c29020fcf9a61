package unnamed;

/**
 * Callback for calling back with a long value.
 */
public abstract class LongCallback {

    public CallbackTarget target;

    /**
     * Receives the long payload; subclasses decide what it means.
     */
    public abstract void invoke(long data);
}
