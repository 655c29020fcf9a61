package unnamed;

/**
 * A primary data source together with the source to fall back on.
 */
public abstract class SourcePairBase {
    public abstract FallbackSource getFallbackSource();

    public abstract DataSource getPrimarySource();
}
