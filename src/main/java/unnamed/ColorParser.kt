package unnamed

/**
 * Marks a helper that parses values read from JSON (colours, points).
 */
interface ColorParser
