package unnamed;

/**
 * Base of the value holders: whether the value is enabled.
 */
public abstract class ValueHolderBase {
    public final boolean enabled;

    public ValueHolderBase(boolean enabled) {
        this.enabled = enabled;
    }
}
