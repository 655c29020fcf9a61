package unnamed

import android.content.Context

class ResourceTextHolder2(context: Context) : ArgumentHolder(context) {

    /**
     * Both strings are loaded once, when the holder is constructed.
     */
    val primaryText: String = loadString(R.string.email_address_required)
    val secondaryText: String = loadString(R.string.enter_a_valid_email_address)
}
