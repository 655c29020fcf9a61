package unnamed

import android.content.Context

/**
 * Colors and title are read once at construction and do not follow later resource changes.
 */
class SvColorScheme(
    context: Context
) : ResourceProvider(context) {
    val contentColor = context.getColor(2131099720)
    val accentColor = context.getColor(2131099719)
    val titleText: String = getString(2132017575)
}
