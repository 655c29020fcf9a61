/*
 * Returns true when the strings are equal. Otherwise it returns true only if current is wrapped by
 * one outer pair of balanced parentheses whose trimmed inside equals candidate; for example "( a
 * )" matches "a".
 */
package unnamed

object ParenthesizedMatcher {
    fun matches(current: String, candidate: String?): Boolean {
        if (current == candidate) return true
        if (current.length == 0) {
            return false
        }
        var parenLevel = 0
        run {
            var i = 0
            var start = 0
            while (i < current.length) {
                val c = current[i]
                // start counts the characters seen so far, so this rejects any current string that
                // does not begin with '('.
                if (start++ == 0 && c != '(') return false
                if (c == '(') {
                    parenLevel++
                } else if (c == ')') {
                    // When depth falls back to zero, start already equals i+1, so the closing
                    // parenthesis must be the last character. "(a)(b)" fails at index 2.
                    parenLevel--
                    if (parenLevel == 0 && start != current.length) {
                        return false
                    }
                }
                i++
            }
        }
        return if (parenLevel != 0) {
            false
        } else {
            // Drops the outer pair and trims the whitespace inside before comparing.
            current.substring(1, current.length - 1).trim() ==
                    candidate
        }
    }
}
