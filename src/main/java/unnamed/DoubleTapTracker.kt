package unnamed

/**
 * Where the last double tap landed, and whether one was seen (tapState 1).
 */
class DoubleTapTracker {
    var lastX = 0f
    var lastY = 0f
    var tapState = 0
}
