/*
 * Loads two string resources eagerly at construction, so later reads of the fields need no Context
 * lookup.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R

class ResourceTextHolder2(private val context: Context) {

    val primaryText: String = context.getString(R.string.email_address_required)
    val secondaryText: String = context.getString(R.string.enter_a_valid_email_address)
}
