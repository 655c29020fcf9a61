/*
 * Lazily asks its delegate for a value once and caches it for every later get, using
 * double-checked locking on this object.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueProvider, Serializable {
    public final ValueProvider delegate;
    /**
     * volatile, so a thread that reads initialized as true also sees value; both fields are
     * transient, so a deserialized copy calls the delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(final ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // value is assigned before initialized is set, so the unlocked fast path never
                    // reads an unassigned value.
                    final Object result = this.value = this.delegate.get();
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public String toString() {
        final Object value;
        // Before the first get it shows the delegate, and after that it shows the cached result.
        if (this.initialized) {
            final String value2 = String.valueOf(this.value);
            // Capacity 25 is the length of the wrapper text ("<supplier that returned " is 24 plus
            // ">"), just as 19 below covers "Suppliers.memoize(" and ")".
            value = new StringBuilder(25 + value2.length()).append("<supplier that returned ").append(value2).append(">").toString();
        }
        else {
            value = this.delegate;
        }
        final String value3 = String.valueOf(value);
        return new StringBuilder(19 + value3.length()).append("Suppliers.memoize(").append(value3).append(")").toString();
    }
}
