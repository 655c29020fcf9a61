package unnamed

/**
 * Marks a holder whose identity is its key: FileHolder is equal to another holder of the same file.
 */
interface Keyed
