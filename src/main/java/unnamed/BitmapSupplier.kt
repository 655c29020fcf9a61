/*
 * A pool that reuses nothing: get allocates a new bitmap, release recycles it, and trim has
 * nothing to free.
 */
package unnamed

import android.graphics.Bitmap
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.Pool

class BitmapSupplier : Pool<Bitmap> {

    override fun trim(trimType: MemoryTrimType) {
    }

    override fun get(i: Int): Bitmap {
        // At 2 bytes per RGB_565 pixel, a 1-wide bitmap of ceil(i/2) rows holds at least i bytes;
        // for example, i=5 gives 3 rows.
        return Bitmap.createBitmap(1, Math.ceil(i / 2.0).toInt(), Bitmap.Config.RGB_565)
    }

    override fun release(value: Bitmap) {
        value.recycle()
    }
}
