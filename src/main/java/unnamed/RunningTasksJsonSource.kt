/*
 * Builds a JSON array with one object for each running task whose top activity's package matches a
 * running process name. Each object is filled by JsonObjectBuilderLambda. Any failure, including a
 * missing ActivityManager, yields an empty array instead of an error.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray

class RunningTasksJsonSource(
    private val appContext: Context,
) : BaseStatusProvider(ResourceLookup.lookup(36722), null) {

    override suspend fun loadRunningTasks(): JsonArray {
        return try {
            val activityManager = ContextServices.getSystemService(appContext, ActivityManager::class.java)
                ?: error(ActivityManager::class.qualifiedName + " not found")

            // A null process list becomes an empty set at the filter, so no task passes.
            val processNames = activityManager.runningAppProcesses?.map { it.processName }?.toSet()

            // At most 500 tasks are asked for; a task with no top activity has a null package and
            // passes only if the set holds null.
            val tasks = activityManager
                .getRunningTasks(500)?.asSequence()
                ?.filter { task -> task.topActivity?.packageName in processNames.orEmpty() }

            buildJsonArray {
                tasks?.forEach { task -> addJsonObject(JsonObjectBuilderLambda(task, 8)) }
            }
        } catch (error: Throwable) {
            JsonArray(emptyList())
        }
    }
}
