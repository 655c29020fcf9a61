/*
 * Finishes the holder's target, then hands it the result.
 */
package unnamed

private suspend fun SuspendRefreshLambda(holder: ResultHolder, result: Any?) {
    holder.target.finish()
    holder.target.deliver(result)
}
