/*
 * Fills a DialogBuilder with one of two fixed error dialogs chosen by kind. Each dialog has a
 * title, a message and an OK button, and the two shared instances cover both choices.
 */
package unnamed

import au.com.jalreto.R

class SettingsDialogLambda(private val kind: Int) : Function1<DialogBuilder, Unit> {
    companion object {
        @JvmField
        val KIND_ZERO = SettingsDialogLambda(0)

        @JvmField
        val KIND_ONE = SettingsDialogLambda(1)
    }

    override fun invoke(builder: DialogBuilder) {
        // Kind 0 gives the service error texts. Any other kind, including 1, gives the connection
        // error texts.
        if (kind == 0) {
            builder.setTitle(builder.context.getString(R.string.error_service_title))
            builder.setMessage(builder.context.getString(R.string.error_service_message))
            // Each branch gives its OK button its own DefaultClickListener, kind 7 for the service
            // dialog and kind 8 for the connection dialog.
            builder.setPositiveButton(builder.context.getString(R.string.mco_ok), DefaultClickListener(7))
            builder.setNegativeButton(null, null)
        } else {
            builder.setTitle(builder.context.getString(R.string.error_fragment_title))
            builder.setMessage(builder.context.getString(R.string.error_connection_message))
            builder.setPositiveButton(builder.context.getString(R.string.mco_ok), DefaultClickListener(8))
            builder.setNegativeButton(null, null)
        }
    }
}
