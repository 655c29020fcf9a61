package unnamed

/**
 * Holds the comparator its elements are ordered by.
 */
abstract class ComparatorHolderImpl(val comparator: Comparator<*>) : ComparatorHolder
