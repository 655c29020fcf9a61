package unnamed;

/**
 * The source a SourcePairBase falls back on.
 */
public interface FallbackSource {
}
