package unnamed

/**
 * A task whose work is meant for the given dispatcher.
 */
abstract class CoroutineTask<in P, out R>(@JvmField val dispatcher: ActionContext) {

    abstract suspend fun doInBackground(vararg params: P): R
}
