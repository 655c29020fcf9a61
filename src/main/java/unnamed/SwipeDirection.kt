package unnamed

/**
 * The direction of a swipe, from its angle in degrees (0 = right, 90 = up, 180 = left, 270 = down).
 */
enum class SwipeDirection {
    UP, DOWN, LEFT, RIGHT;

    companion object {
        /**
         * Each direction covers the 90 degrees centred on it: 45..135 is up, 135..225 left,
         * 225..315 down, and the rest right.
         */
        @JvmStatic
        fun getDirectionFromDegree(degree: Double): SwipeDirection = when {
            degree >= 45 && degree < 135 -> UP
            degree >= 135 && degree < 225 -> LEFT
            degree >= 225 && degree < 315 -> DOWN
            else -> RIGHT
        }
    }
}
