/*
 * Supplies a Boolean chosen once by the kind passed at construction: the value depends only on
 * whether kind is zero.
 */
package unnamed;

public final class BooleanProvider implements ValueSupplier
{
    public final int kind;
    
    public BooleanProvider(final int kind) {
        this.kind = kind;
    }
    
    // kind 0 yields TRUE, any other kind FALSE
    @Override
    public final Object get() {
        final int kind = this.kind;
        // Both switch arms run the same zero test, so the case label does not change the result.
        switch (kind) {
            default: {
                Boolean result;
                if (kind != 0) {
                    result = Boolean.FALSE;
                }
                else {
                    result = Boolean.TRUE;
                }
                return result;
            }
            case 0: {
                Boolean result;
                if (kind != 0) {
                    result = Boolean.FALSE;
                }
                else {
                    result = Boolean.TRUE;
                }
                return result;
            }
        }
    }
}
