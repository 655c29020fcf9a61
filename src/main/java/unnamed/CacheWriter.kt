package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The file side of a single-process data store: the store's file is produced once, on first use,
 * and only one active store may use a path at a time (the path stays in [activeFiles] until the
 * store's scope ends).
 */
class CacheWriter(val fileProvider: () -> File) {

    /**
     * The store's state as its readers see it; a scope that ends with an error leaves the failure
     * here.
     */
    val status = MutableStateFlow<Any?>(null)

    // Built by DispatchLambda3 kind 1, which registers the path in activeFiles.
    private val fileLazy = lazy { DispatchLambda3(this, 1).invoke() as File }

    fun file(): File = fileLazy.value

    companion object {
        /**
         * Absolute paths of the files of the active stores; changed only under [activeFilesLock].
         */
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
