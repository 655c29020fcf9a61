package unnamed

/**
 * Where the user's selfie stands: none, the legal notice before taking one, the capture SDK being
 * updated or ready, a photo shown, or an error.
 */
enum class SelfieState {
    EMPTY,
    SHOW_LEGAL,
    UPDATING_SDK,
    SDK_LOADED,
    PHOTO_SHOWING,
    ERROR
}
