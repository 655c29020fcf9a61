package unnamed

/**
 * A job state that carries only whether the job is active.
 */
class BoolResult(val isActive: Boolean)
