/*
 * Reports the real metrics and the rotation of each display. If DisplayManager throws, the default
 * display of WindowManager is used instead. If that service is also missing, an
 * IllegalStateException is thrown.
 */
package unnamed

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.getSystemService

class DisplayMetricsProvider(
    private val appContext: Context
) : BaseStatusProvider<DisplayData>(FieldRegistry.getDataFieldG(), null) {

    override suspend fun queryDisplays(): List<DisplayInfo> {
        val displays = try {
            // Through !!, a missing service throws a NullPointerException, which the catch below
            // handles like any other Exception.
            val displayManager = appContext.getSystemService<DisplayManager>()!!
            displayManager.displays.toList()
        } catch (e: Exception) {
            val windowManager = appContext.getSystemService<WindowManager>()
                ?: throw IllegalStateException("WindowManager unavailable")
            listOf(windowManager.defaultDisplay)
        }

        // Each display fills its own fresh DisplayMetrics through getRealMetrics.
        return displays.map { display ->
            DisplayInfo(
                DisplayMetrics().also { metrics ->
                    display.getRealMetrics(metrics)
                },
                display.rotation
            )
        }
    }
}
