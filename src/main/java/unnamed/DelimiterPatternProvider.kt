/*
 * Compiles, on each call, a regex matching hyphen, slash or space.
 */
package unnamed

import java.util.regex.Pattern

import kotlin.jvm.internal.Lambda

object DelimiterPatternProvider : Lambda<Pattern>(0), () -> Pattern {
    override fun invoke(): Pattern = Pattern.compile("[-/ ]")
}
