/*
 * Serves bitmaps from a pool. It asks the pool for a bitmap by byte size, reconfigures that bitmap
 * in place to the requested width, height and config, and wraps it in a CloseableReference built
 * with the pool.
 */
package unnamed

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.core.CloseableReferenceFactory

class ReusableBitmapFactory(
    private val bitmapPool: BitmapPool2,
    private val closeableReferenceFactory: CloseableReferenceFactory,
) : CurveFieldMath() {
    override fun createBitmap(width: Int, height: Int, bitmapConfig: Bitmap.Config): CloseableReference<Bitmap> {
        val size = BitmapSizes.sizeInBytes(width, height, bitmapConfig)
        // If the pool returns a bitmap that is too small, the check throws IllegalStateException
        // before reconfigure runs.
        val bitmap = bitmapPool.get(size)
        // the pooled bitmap must be large enough to be reconfigured in place
        check(bitmap.allocationByteCount >= BitmapSizes.bytesPerPixel(bitmapConfig) * (width * height))
        bitmap.reconfigure(width, height, bitmapConfig)
        return CloseableReference.c0(bitmap, bitmapPool, closeableReferenceFactory.a as ReferenceLeakHandler<Bitmap?>?)
    }
}
