package unnamed;

/**
 * Holds one int value.
 */
public abstract class BaseHolder {
    public final int value;

    public BaseHolder(int value) {
        this.value = value;
    }
}
