/*
 * Final BaseHolder subclass that hands its int value to the superclass unchanged.
 */
package unnamed;

public final class IntHolder extends BaseHolder {
    public IntHolder(final int value) {
        super(value);
    }
}
