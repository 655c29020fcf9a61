/*
 * Hands out new RGB_565 bitmaps one pixel wide and keeps the live ones until they are released,
 * when they are removed and recycled; trim does nothing.
 */
package unnamed

import android.graphics.Bitmap
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.Pool
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.ceil

class BitmapPool : Pool<Bitmap> {

    override fun trim(trimType: MemoryTrimType) {
    }
    /**
     * The set compares by identity, so two separate bitmaps with the same content are tracked
     * apart.
     */
    val bitmaps: MutableSet<Bitmap> =
        Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())

    override operator fun get(i: Int): Bitmap {
        // The height is half the request, rounded up: get(5) gives a 1×3 bitmap.
        val bitmap = Bitmap.createBitmap(1, ceil(i / 2.0).toInt(), Bitmap.Config.RGB_565)
        bitmaps.add(bitmap)
        return bitmap
    }

    override fun release(bitmap: Bitmap) {
        bitmaps.remove(bitmap)
        bitmap.recycle()
    }
}
