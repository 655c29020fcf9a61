/*
 * Lists parser features, all off by default, each carrying a single-bit mask taken from its
 * ordinal.
 */
package unnamed;

public enum ParserFeature implements FeatureFlag {
    DUPLICATE_PROPERTIES, SCALARS_AS_OBJECTS, UNTYPED_SCALARS;
    
    public final int mask;
    
    private ParserFeature() {
        // DUPLICATE_PROPERTIES gets 1, SCALARS_AS_OBJECTS 2, UNTYPED_SCALARS 4.
        this.mask = 1 << this.ordinal();
    }
    
    @Override
    public final boolean enabledByDefault() {
        return false;
    }
    
    @Override
    public final int getMask() {
        return this.mask;
    }
}
