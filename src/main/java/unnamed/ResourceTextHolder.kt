package unnamed

import android.content.Context
import au.com.jalreto.R

class ResourceTextHolder(context: Context) {

    /**
     * Resolved once at construction; a later configuration change is not reflected.
     */
    @JvmField
    val title: String = context.getString(R.string.q2_cartrulesdialog_title)

    // The message a mobile number that fails the check shows.
    @JvmField
    val invalidNumberMessage: String = context.getString(R.string.invalid_phone_number)

    init {
        // The button text is looked up but not kept.
        context.getString(R.string.q2_cartrulesdialog_button)
    }
}
