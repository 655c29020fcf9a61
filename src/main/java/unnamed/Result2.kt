package unnamed

/**
 * The outcome of a storage-spot reservation: the spot, or the error with what data there was.
 */
sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()

    data class Error(val data: Any?, val exception: Exception) : Result2<Nothing>()
}
