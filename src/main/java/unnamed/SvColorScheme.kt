/*
 * Reads two scheme colours and a title string from resources once, at construction, through the
 * given context.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R

class SvColorScheme(
    context: Context
) : ResourceProvider(context) {
    val contentColor = context.getColor(R.color.accentSchemeContent)
    val accentColor = context.getColor(R.color.accentScheme)
    val titleText: String = getString(R.string.mco_color_scheme_title)
}
