package unnamed

/**
 * A failure to load the user's selfie.
 */
data class LoadPhotoError(val throwable: Throwable)
