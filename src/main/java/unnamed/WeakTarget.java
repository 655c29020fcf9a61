package unnamed;

/**
 * An object a WeakHolder refers to without keeping it alive.
 */
public interface WeakTarget {
}
