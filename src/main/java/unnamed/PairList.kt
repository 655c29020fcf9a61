package unnamed

/**
 * The pairs recorded for one run, in order.
 */
class PairList : ArrayList<IntPair>()
