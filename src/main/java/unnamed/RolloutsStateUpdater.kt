/*
 * Turns a rollouts state into stored rollout assignments, truncating each parameter value to at
 * most 256 characters, so a 300-character value keeps its first 256. The store is replaced under
 * its own lock, and only when replaceAssignments reports a change is a task submitted carrying the
 * store's current assignments, read inside that same lock.
 */
package unnamed

import android.util.Log

class RolloutsStateUpdater(val userMetadata: TypeToken) {
    
    fun updateRollouts(rolloutsState: RolloutsState) {
        val rolloutAssignments = mutableListOf<RolloutAssignment>()
        
        for (item in rolloutsState.rolloutAssignments) {
            val assignment = item as RemoteRolloutAssignment
            var truncatedName = assignment.parameterValue
            if (truncatedName.length > 256) {
                truncatedName = truncatedName.substring(0, 256)
            }
            
            rolloutAssignments.add(
                RolloutAssignment(
                    assignment.rolloutId,
                    assignment.parameterKey,
                    truncatedName,
                    assignment.variantId,
                    assignment.templateVersion
                )
            )
        }
        
        val metadata = userMetadata.rolloutsStore as JsonBuilder2
        synchronized(metadata) {
            if (metadata.replaceAssignments(rolloutAssignments)) {
                val addedRollouts = metadata.currentAssignments()
                (userMetadata.taskRunner as BiometricCryptoHolder).submit(
                    MultiTask(3, userMetadata, addedRollouts)
                )
            }
        }
        
        // The debug line is written only when the tag is loggable at DEBUG level, whether or not
        // anything changed.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
