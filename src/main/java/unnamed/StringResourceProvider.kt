/*
 * Resolves three string resources from the given context once, at construction, and keeps them as
 * fields, so a later configuration change does not refresh them.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R

class StringResourceProvider(
    @JvmField val context: Context
) : BaseRepository() {

    @JvmField
    val primaryText: String = context.getString(R.string.qr_photo_primary)
    @JvmField
    val secondaryText: String = context.getString(R.string.order_photo_hint)
    @JvmField
    val tertiaryText: String = context.getString(R.string.order_photo_footer)
}
