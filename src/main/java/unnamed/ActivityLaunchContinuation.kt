package unnamed

import android.app.Activity

class ActivityLaunchContinuation(private val owner: ActivityLauncher) {

    var savedOwner: ActivityLauncher? = null
    var activity: Activity? = null

    var result: Any? = null
    /**
     * Sign bit is set on each resumption.
     */
    var label = 0
    /**
     * Stores the resumed value, then re-enters launchActivity with null arguments.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption of the owner's suspended work.
        label = label or Int.MIN_VALUE
        return owner.launchActivity(null, null)
    }
}
