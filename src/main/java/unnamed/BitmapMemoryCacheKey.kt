/*
 * Identifies a decoded bitmap in a memory cache by its source string plus its resize, rotation,
 * decode and postprocessor settings. The constructor folds all six inputs into one hash and stores
 * it. hashCode returns that stored value, and equals compares the same six fields, so keys built
 * from equal inputs find the same entry. The URI methods answer from the source string alone.
 */
package unnamed

import android.net.Uri
import android.os.SystemClock

import com.facebook.common.time.RealtimeSinceBootClock
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.cache.common.CacheKey

class BitmapMemoryCacheKey(
        sourceString: String,
        resizeOptions: ImageSize?,
        rotationOptions: RotationOptions,
        imageDecodeOptions: ImageDecodeOptions,
        postprocessorCacheKey: CacheKey?,
        private val postprocessorName: String?) : CacheKey {

    private val sourceString: String = sourceString
    private val resizeOptions: ImageSize? = resizeOptions
    private val rotationOptions: RotationOptions = rotationOptions
    private val imageDecodeOptions: ImageDecodeOptions = imageDecodeOptions
    private val postprocessorCacheKey: CacheKey? = postprocessorCacheKey
    /**
     * Left out of equals and hashCode, so setting it never changes which cache entry the key
     * matches.
     */
    var pendingResult: Any? = null

    /**
     * Computed once in init from vals only, so each hashCode call is a field read.
     */
    private val cachedHashcode: Int

    init {
        // Each step computes result * 31 + next hash, wrapping on Int overflow. With a source hash
        // of 7, no resize options (0) and a rotation hash of 2, the running value goes 7, 217,
        // 6729 before the decode, postprocessor key and name terms are added.
        var resultHashCode = sourceString.hashCode()
        val resizeOptionsHashCode = resizeOptions?.hashCode() ?: 0
        resultHashCode = resultHashCode * 31 + resizeOptionsHashCode
        val rotationHashCode = rotationOptions.hashCode()
        resultHashCode = resultHashCode * 31 + rotationHashCode
        val imageDecodeHashCode = imageDecodeOptions.hashCode()
        resultHashCode = resultHashCode * 31 + imageDecodeHashCode
        val postProcessorCacheKeyHashCode = postprocessorCacheKey?.hashCode() ?: 0
        resultHashCode = resultHashCode * 31 + postProcessorCacheKeyHashCode
        // Kotlin's hashCode() on a nullable receiver gives 0 for a null name, which matches the ?:
        // 0 handling of the other optional parts.
        val postProcessorNameHashCode = postprocessorName.hashCode()
        resultHashCode = resultHashCode * 31 + postProcessorNameHashCode
        cachedHashcode = resultHashCode
        // Reads the boot-time clock; the value is not kept.
        RealtimeSinceBootClock.get()
        SystemClock.elapsedRealtime()
    }

    override fun isResourceIdForDebugging(): Boolean {
        return false
    }

    override fun containsUri(uri: Uri): Boolean {
        // This is a substring match, not equality: any URI whose text appears anywhere inside
        // sourceString counts as contained.
        return sourceString.contains(uri.toString())
    }

    override fun getUriString(): String {
        return sourceString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact classes, so a subclass instance never equals this key; a null other gives
        // a null javaClass and so returns false.
        if (BitmapMemoryCacheKey::class.java != other?.javaClass) {
            return false
        }
        val that = other as BitmapMemoryCacheKey
        return sourceString == that.sourceString &&
                resizeOptions == that.resizeOptions &&
                rotationOptions == that.rotationOptions &&
                imageDecodeOptions == that.imageDecodeOptions &&
                postprocessorCacheKey == that.postprocessorCacheKey &&
                postprocessorName == that.postprocessorName
    }

    override fun hashCode(): Int {
        return cachedHashcode
    }

    override fun toString(): String {
        return "BitmapMemoryCacheKey(" +
                "sourceString=$sourceString, " +
                "resizeOptions=$resizeOptions, " +
                "rotationOptions=$rotationOptions, " +
                "imageDecodeOptions=$imageDecodeOptions, " +
                "postprocessorCacheKey=$postprocessorCacheKey, " +
                "postprocessorName=$postprocessorName)"
    }
}
