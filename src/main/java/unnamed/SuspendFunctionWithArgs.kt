package unnamed

/**
 * A flag use case: callSuspend takes the flags passed in (the first may set a new value) and
 * gives the current one; its work is meant for the given dispatcher.
 */
abstract class SuspendFunctionWithArgs(@JvmField val dispatcher: ActionContext) {

    abstract suspend fun callSuspend(args: Array<Boolean?>): Boolean?
}
