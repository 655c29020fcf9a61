package unnamed

/**
 * A shared marker value; kind tells the holders apart.
 */
class SchedulerHolder(val kind: Int)
