package unnamed

/**
 * Marks a helper that measures or parses layout values.
 */
interface Measurer
