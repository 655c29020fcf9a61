/*
 * A byte-array pool whose bucket sizes are the keys of poolParams.buckets, which a SparseIntArray
 * keeps in ascending order. alloc creates a new array, free does nothing, and a size is the array
 * length itself.
 */
package unnamed

import android.util.SparseIntArray

open class SparseBytePool(
    memoryTrimmableRegistry: MemoryTrimRegistry,
    poolParams: PoolSettings,
    poolStatsTracker: PoolStatsRecorder
) : PoolBase<ByteArray>(memoryTrimmableRegistry, poolParams, poolStatsTracker) {

    @JvmField
    val bucketSizes: IntArray

    final override fun alloc(length: Int): ByteArray {
        return ByteArray(length)
    }

    final override fun free(value: ByteArray) {
    }

    /**
     * Returns the first bucket that can hold the request. For buckets [16, 64], a request of 20
     * gives 64, and 100 fits none so 100 comes back; zero or below throws.
     */
    final override fun getBucketSizeFor(bucketSize: Int): Int {
        if (bucketSize <= 0) {
            throw InvalidBucketSizeException(bucketSize)
        }
        for (i in bucketSizes) {
            if (i >= bucketSize) {
                return i
            }
        }
        return bucketSize
    }

    final override fun getSize(value: ByteArray): Int {
        return value.size
    }

    final override fun getBucketedSize(size: Int): Int {
        return size
    }

    init {
        val sparseArray: SparseIntArray? = poolParams.buckets
        // With no buckets configured the array is empty, so getBucketSizeFor returns every
        // positive request unchanged.
        bucketSizes = if (sparseArray != null) {
            IntArray(sparseArray.size()) { sparseArray.keyAt(it) }
        } else {
            IntArray(0)
        }
        registry.javaClass
        this.tracker.javaClass
    }
}
