/*
 * Log event carrying a navigation title, which may be null, and a left button type.
 */
package unnamed

data class Navigation(
    val navTitle: String?,
    val leftButtonType: LeftButtonType
) : LogEvent()
