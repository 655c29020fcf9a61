package unnamed

/**
 * An iterable whose elements are kept in the order of a comparator.
 */
interface ComparatorHolder
