package unnamed

/**
 * Finds the text direction from the first strong character: 0 right-to-left, 1 left-to-right,
 * 2 none found within the first length characters.
 */
interface TextDirectionCheck {
    fun checkDirection(charSequence: CharSequence, length: Int): Int
}
