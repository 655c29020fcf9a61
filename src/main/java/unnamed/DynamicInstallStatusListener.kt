/*
 * Passes state changes to status, but only for the session whose sessionId equals
 * installMonitor.c. A terminal state removes this listener through installMonitor.d and then
 * requires that status has no observers left.
 */
package unnamed

import android.content.Context

class DynamicInstallStatusListener(val context: Context,
                                   val status: LoadingVisibilityObservable,
                                   val installMonitor: gw1)
    : DynamicInstallListener {

    override fun onSessionStateChanged(splitInstallSessionState: PageLoadResult) {
        if (splitInstallSessionState.sessionId == installMonitor.c) {
            // A state with status 5 also calls y17.c with false before status is updated.
            if (splitInstallSessionState.status == 5) {
                y17.c(context, false)
            }
            status.update(splitInstallSessionState)

            if (splitInstallSessionState.isTerminal) {
                installMonitor.d!!.c(this)
                // This check runs after the listener has been removed, so leftover observers throw
                // IllegalStateException and nothing further reaches them.
                check(!status.hasObservers()) {
                    "This DynamicInstallMonitor will not emit any more status updates. You should remove all Observers after null has been emitted."
                }
            }
        }
    }
}
