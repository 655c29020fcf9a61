package unnamed;

/**
 * A source of data, as the primary source of a SourcePairBase.
 */
public interface DataSource {
}
