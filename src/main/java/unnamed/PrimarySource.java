package unnamed;

/**
 * The data source a SourcePairBase reads first.
 */
public interface PrimarySource extends DataSource {
}
