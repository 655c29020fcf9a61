package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber

/**
 * Bitmap helpers shared by the map screens, and the log of a failure the security SDK goes on from.
 */
object BitmapUtils {

    /** Draws the drawable resource at its own size. */
    @JvmStatic
    fun drawableToBitmap(drawableRes: Int, context: Context): Bitmap =
        ContextCompat.getDrawable(context, drawableRes)!!.toBitmap()

    /** Whether the app holds the runtime permission. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Logs a failure the caller goes on from. */
    @JvmStatic
    fun logException(error: Throwable) {
        Timber.e(error)
    }
}
