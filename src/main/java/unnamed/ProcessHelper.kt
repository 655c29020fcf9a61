/*
 * Combines do-nothing implementations of several interfaces with static helpers. The interface
 * methods ignore their input and return empty values: a zero Rect, a null decoration, or futures
 * already completed with an empty list or null. The companion runs collected suspend handlers and
 * gathers their failures. It also lists running processes that share the app's uid as ProcessInfo
 * records, turns HTML into trimmed text, and reads a color from a JSON reader.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Html
import com.google.common.util.concurrent.Futures as BasicProgressPresenter
import com.google.common.util.concurrent.ListenableFuture as BasicProgressEvent
import com.google.firebase.components.ComponentContainer as ComponentLookup
import java.io.IOException as JsonReadException
import java.util.Collections

internal class ProcessHelper constructor() : Renderer, Measurer, ColorParser, DispatchableListener {

    companion object {

        @JvmField
        var firstInstance: ProcessHelper? = null

        @JvmField
        val defaultInstance: ProcessHelper = ProcessHelper()

        @JvmField
        val emptyInstance: ProcessHelper = ProcessHelper()

        /**
         * Lets [updater] collect the handlers, then runs each of them; the first failure is
         * rethrown at the end with any later failures added as suppressed.
         */
        suspend fun runHandlersSuspend(listeners: List<*>, updater: DataUpdater) {
            val handlers = ArrayList<suspend () -> Unit>()
            // Only the handlers that are in the list once update returns are run.
            updater.update(CollectHandlersTask(listeners, handlers, null))

            var failure: Throwable? = null
            // Example: if handlers one and three throw, handler two still runs, and the first
            // exception is thrown with the third as suppressed.
            for (handler in handlers) {
                try {
                    handler()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }

            failure?.let { throw it }
        }

        @JvmStatic
        fun createInstance(): ProcessHelper = ProcessHelper()

        @JvmStatic
        fun getProcessesForApp(context: Context): ArrayList<ProcessInfo> {

            // Processes are matched by uid, so every process of this app matches. The default one
            // is the process whose name equals the application's processName.
            val appUid: Int = context.getApplicationInfo().uid
            val defaultProcessName: String? = context.getApplicationInfo().processName
            val systemService: Any? = context.getSystemService("activity")
            val activityManager: ActivityManager? = if (systemService is ActivityManager) systemService else null
            // A missing ActivityManager or a null process list becomes an empty list, which gives
            // an empty result instead of an error.
            val list: List<ActivityManager.RunningAppProcessInfo?>? = if (activityManager != null) activityManager.getRunningAppProcesses() else null
            val runningProcesses: List<ActivityManager.RunningAppProcessInfo?> = list ?: emptyList<ActivityManager.RunningAppProcessInfo>()

            val ownProcesses: List<ActivityManager.RunningAppProcessInfo> = runningProcesses
                .filterNotNull()
                .filter { it.uid == appUid }

            val arrayList: ArrayList<ProcessInfo> = ArrayList()
            for (processInfo in ownProcesses) {
                val builder = ProcessInfoBuilder(19)
                // A process with a null name throws NullPointerException, which aborts the whole
                // listing.
                builder.processName = processInfo.processName ?: throw NullPointerException("Null processName")
                builder.pid = processInfo.pid
                builder.importance = processInfo.importance
                builder.isDefaultProcess = processInfo.processName == defaultProcessName
                arrayList.add(builder.build())
            }
            return arrayList
        }

        /**
         * Converts an HTML string to trimmed text.
         * Returns an empty string when the input is null or conversion fails.
         */
        @JvmStatic
        fun fromHtmlToText(html: String?): CharSequence {
            if (html == null) return ""
            return try {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).trim()
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun newProcessInfo(processName: String, pid: Int, importance: Int, flags: Int): ProcessInfo {
            // Bit value 4 in flags forces importance to 0. For example, flags 5 gives 0, while
            // flags 3 keeps the given importance.
            val actualImportance: Int = if ((flags and 4) != 0) 0 else importance
            val builder = ProcessInfoBuilder(19)
            builder.processName = processName ?: throw NullPointerException("Null processName")
            builder.pid = pid
            builder.importance = actualImportance
            builder.isDefaultProcess = false
            return builder.build()
        }
    }

    override fun applyDecoration(decoration: Decoration) {
    }

    override fun getPadding(): Rect = Rect()

    override fun setSpacing(spacing: Int) {
    }

    override fun fetchItems(start: Int, end: Int, index: MutableList<Int>): BasicProgressEvent<MutableList<Int>> = BasicProgressPresenter.immediateFuture(Collections.emptyList())

    override fun addListener(listener: SessionListener) {
    }

    override fun requestRefresh(force: Boolean): BasicProgressEvent<*> = BasicProgressPresenter.immediateFuture((null as Any?))

    override fun getDecoration(): Decoration? = null

    override fun reset() {
    }

    @Throws(JsonReadException::class)
    override fun readColor(reader: JsonValueReader, pos: Float): Int {
        // When peek returns 1, the numbers are wrapped in an array that is opened here and closed
        // after reading. Otherwise three or four bare numbers are read.
        val beginArrayAtStart: Boolean = reader.peek() == 1
        if (beginArrayAtStart) {
            reader.beginArray()
        }
        var red: Double = reader.nextDouble()
        var green: Double = reader.nextDouble()
        var blue: Double = reader.nextDouble()
        // Alpha is read only when peek returns 7; otherwise it defaults to 1.0.
        var alpha: Double = if (reader.peek() == 7) reader.nextDouble() else 1.0
        if (beginArrayAtStart) {
            reader.endArray()
        }
        // When all of red, green and blue are at most 1.0, they are treated as fractions and
        // scaled to 0–255. For example, 1.0, 0.5, 0, 0.5 gives argb(127, 255, 127, 0).
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        // toInt truncates rather than rounds, and no clamping is done here.
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Each call creates a new ComponentInstance; the container is not consulted.
     */
    override fun create(container: ComponentLookup): Any = ComponentInstance()
}
