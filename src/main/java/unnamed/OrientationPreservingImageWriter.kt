package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import au.com.jalreto.application.JalreTo
import java.io.File

/**
 * Utility class for image handler for preserving image orientation metadata (EXIF).
 */
class OrientationPreservingImageWriter(
    val svConfigRepo: ConfigSyncScope,
    val jalreTo: JalreTo
) {
    companion object {
        /**
         * Writes `bitmapData` to `file` as JPEG, keeping orientation metadata (EXIF) from `source`.
         */
        @JvmStatic
        fun saveBitmapKeepOrientation(source: String, bitmapData: Bitmap, file: File) {
            // The tag is read before anything is written, because Bitmap.compress writes no EXIF
            // and opening the output truncates the file. This matters when source is the same
            // file.
            val exifData = ExifInterface(source).getAttribute("Orientation")
            file.outputStream().use {
                // Quality is 50 on the 0 to 100 scale, so every save is lossy.
                bitmapData.compress(Bitmap.CompressFormat.JPEG, 50, it)
            }

            // When the source has no orientation tag, the new file is left without one.
            if (exifData != null) {
                val exifEditor = ExifInterface(file.absolutePath)
                exifEditor.setAttribute("Orientation", exifData)
                exifEditor.saveAttributes()
            }
        }

        /**
         * Re-encodes the image in `file` as JPEG, keeping its orientation metadata (EXIF).
         */
        @JvmStatic
        fun recompressKeepOrientation(file: File) {
            val path = file.absolutePath
            // This must come before the file is overwritten below. Read afterwards, the tag would
            // already be gone.
            val exifData = ExifInterface(path).getAttribute("Orientation")
            val bitmapData: Bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
            file.outputStream().use {
                bitmapData.compress(Bitmap.CompressFormat.JPEG, 50, it)
            }

            // The same path is reopened to write the tag back into the freshly compressed file.
            if (exifData != null) {
                val exifEditor = ExifInterface(path)
                exifEditor.setAttribute("Orientation", exifData)
                exifEditor.saveAttributes()
            }
        }
    }
}
