/*
 * Uploads a file as an OkHttp request body, streaming it in small chunks and posting the running
 * byte count to the main thread after each chunk.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    val file: File,
    val callback: AttachmentHolder,
) : RequestBody() {
    /**
     * A generic binary type, whatever the file holds.
     */
    override fun contentType(): MediaType? = "application/octet-stream".toMediaTypeOrNull()

    /**
     * OkHttp uses this as the Content-Length, so it must match the bytes writeTo sends.
     */
    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(1048)
        var uploaded = 0L
        // use closes the file stream even when a read or write throws.
        file.inputStream().use {
            // Updates go to the main thread, while writeTo runs on the thread OkHttp uses for the
            // request.
            val handler = Handler(Looper.getMainLooper())
            while (true) {
                val read = it.read(buffer)
                if (read == -1) break
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // Reports the bytes written so far, this chunk included: with full reads of a
                // 3000-byte file, updates report 1048, 2096 and 3000.
                handler.post(ProgressUpdate(this, uploaded, fileLength))
            }
        }
    }
}
