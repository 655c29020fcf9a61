package unnamed

/**
 * Posted to the main looper by [ProgressRequestBody]: reports the share of the file written so far,
 * in percent, to the uploading view model.
 */
class ProgressUpdate(
    private val body: ProgressRequestBody,
    private val uploaded: Long,
    private val total: Long,
) : Runnable {
    override fun run() {
        body.callback.uploader.uploadProgress.setValue((100 * uploaded / total).toInt())
    }
}
