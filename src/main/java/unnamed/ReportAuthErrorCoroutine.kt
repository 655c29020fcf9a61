/*
 * Wraps message in a new Exception and hands it to the fragment's logWriter.
 */
package unnamed

import au.com.jalreto.ui.start.auth.MSALAuthFragment

class ReportAuthErrorCoroutine(
    private val fragment: MSALAuthFragment,
    private val message: String,
) {
    suspend operator fun invoke(coroutineScope: TaskScope) {
        fragment.logWriter.callWithArgs(
            Exception(message)
        );
    }
}
