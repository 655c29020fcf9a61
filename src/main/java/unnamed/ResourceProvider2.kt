package unnamed

import android.content.Context
import au.com.jalreto.R

/**
 * Gives the request interceptor the texts it puts on the messages it builds.
 */
class ResourceProvider2(val context: Context) {
    // The label of the button that dismisses a message.
    val ok: String
        get() = context.getString(R.string.ok)
}
