/*
 * Tests whether a running task's component package, or a pair's first element, is in packageNames;
 * kind 0 takes the task path and any other kind takes the pair path. Each dispatcher divides its
 * selector by a value built from KeyProvider.key() and acts on the remainder. Remainder 2 runs the
 * membership test, 3 re-enters with a different selector, and any other remainder returns null.
 */
package unnamed

import android.app.ActivityManager
import guard.KeyProvider
import kotlin.jvm.internal.Lambda

/**
 * Checks task infos or pairs against a set of package names. The branch taken depends on a runtime key.
 */
class TaskPackageFilter(val packageNames: Set<Any?>?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun dispatchPair(selector: Int, vararg args: Any?): Boolean? {
        // Which branch a selector reaches depends on the runtime key, not only on the selector
        // passed in.
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        val matched: Boolean?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            // Re-enters with another selector, passing the pair as the single vararg.
            matched = dispatchPair(71282, args[0] as Pair<*, *>)
        } else {
            val pair = args[0] as Pair<*, *>
            // Here packageNames must be non-null, or the !! throws; the task path below tolerates
            // null.
            matched = packageNames!!.contains(pair.first)
        }
        return matched
    }

    fun matchesTask(taskInfo: ActivityManager.RunningTaskInfo): Boolean? {
        return dispatchTask(30242, taskInfo)
    }

    fun dispatchTask(selector: Int, vararg args: Any?): Boolean? {
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        var contains = false
        val matched: Boolean?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            matched = matchesTask(args[0] as ActivityManager.RunningTaskInfo)
        } else {
            val taskInfo = args[0] as ActivityManager.RunningTaskInfo
            val names = packageNames
            // A null name set yields false. A task without a component name tests contains(null).
            if (names != null) {
                val componentName = TaskInfoHelper.getName(taskInfo)
                contains = names.contains(componentName?.packageName)
            }
            matched = contains
        }
        return matched
    }

    override fun invoke(p1: Any?): Any? {
        // Kind 0 passes the argument to the task dispatcher, so it must be a RunningTaskInfo. Any
        // other kind expects a Pair.
        return when (kind) {
            0 -> dispatchTask(92883, p1)
            else -> dispatchPair(1083, p1)
        }
    }
}
