/*
 * LRU cache of drawables by string key; entries are weighed in KiB, so maxMemory is a KiB budget.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.util.LruCache

class BitmapLruCache(maxMemory: Int) : LruCache<String, BitmapDrawable>(maxMemory) {
    override fun sizeOf(key: String, drawable: BitmapDrawable): Int {
        return drawable.bitmap.byteCount / 1024
    }
}
