/*
 * Notifies the held flow through a ResultDispatcher built from the given scope.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

public class ResumeSuspendLambda(val flow: Flow<Any?>) {

    suspend operator fun invoke(p1: ConfigScope) {
        flow.notifyFlow(ResultDispatcher(p1, 17))
    }
}
