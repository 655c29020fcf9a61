/*
 * Fetches the URL's bytes with an empty map, decodes them into a Bitmap and wraps that in a
 * BitmapDrawable built on the system Resources.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import java.io.IOException
import java.util.Collections

class BitmapDrawableLoader(newDownloadUrl: String?) : ByteArrayCallable(newDownloadUrl) {
    @Throws(IOException::class)
    override fun call(): BitmapDrawable {
        Logger2.log(BitmapLoading.TAG, "call - ${url.hashCode()}")

        val rawBytes: ByteArray = fetchBytes(Collections.emptyMap())
        // decodeByteArray returns null for bytes that are not a decodable image; assigning that to
        // the non-null Bitmap then throws instead of returning a drawable.
        val bitmapBackground: Bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size)
        return BitmapDrawable(Resources.getSystem(), bitmapBackground)
    }
}
