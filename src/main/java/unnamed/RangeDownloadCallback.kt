/*
 * Handles the OkHttp reply to a ranged request made by RangeDownloader. Network failures, error
 * status codes, exceptions while reading, and missing bodies are all reported through
 * RangeDownloader.notifyFailure. On success it records partial-range details in the shared
 * RangeDownloadState and streams the body to the ByteConsumer.
 */
package unnamed

import android.os.SystemClock
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RangeDownloadCallback(
        private val downloadState: RangeDownloadState,
        private val downloader: RangeDownloader,
        private val consumer: ByteConsumer
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        RangeDownloader.notifyFailure(downloader, call, e, consumer)
    }

    override fun onResponse(call: Call, response: Response) {
        // Stamped before any status or body check, so failed responses also record a time.
        downloadState.responseTime = SystemClock.elapsedRealtime()
        response.body?.use { body ->
            try {
                if (!response.isSuccessful) {
                    // Thrown inside the try, so the catch below reports it, and use closes the
                    // body.
                    throw IOException("Unexpected HTTP code $response")
                }
                val contentRangeRaw = response.header("Content-Range")
                val expectedValidSize = body.contentLength()
                // A range of 0 to Int.MAX_VALUE counts as the whole content and is skipped below.
                val contentRange = AppUtils.parseContentRange(contentRangeRaw)
                // A range covering the whole content is not recorded as a partial response
                if (
                        contentRange != null &&
                                !(contentRange.from == 0 && contentRange.to == Int.MAX_VALUE)
                ) {
                    downloadState.responseRange = contentRange
                    downloadState.resultFlags = 8
                }
                // An unknown length (-1 from OkHttp) is passed to the consumer as 0.
                consumer.consume(if (expectedValidSize < 0) 0 else expectedValidSize.toInt(), body.byteStream())
            } catch (e: Exception) {
                RangeDownloader.notifyFailure(downloader, call, e, consumer)
            }
        }
        // A null body skips the use block entirely, so this is its only failure report.
        if (response.body == null) {
            RangeDownloader.notifyFailure(downloader, call, IOException("Response body null: $response"), consumer)
        }
    }
}
