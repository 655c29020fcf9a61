package unnamed;

/**
 * The format of the keys an AbstractKeyInfo describes.
 */
public interface KeyFormat {
}
