package unnamed

import au.com.jalreto.R

/**
 * Applies one of two fixed title/message pairs. Kind 0 picks the first; any other value falls
 * through to the second.
 */
class SettingsDialogLambda(private val kind: Int) : Function1<DialogBuilder, Unit> {
    companion object {
        @JvmField
        val KIND_ZERO = SettingsDialogLambda(0)

        @JvmField
        val KIND_ONE = SettingsDialogLambda(1)
    }

    override fun invoke(d: DialogBuilder) {
        if (kind == 0) {
            val titleContext = d.context
            d.setTitle(titleContext.getString(R.string.error_service_title))
            val messageContext = d.context
            d.setMessage(messageContext.getString(R.string.error_service_message))
            val buttonContext = d.context
            // Both branches share this button label and differ only in the listener kind passed.
            d.setPositiveButton(buttonContext.getString(R.string.mco_ok), DefaultClickListener(7))
            // Clearing the negative button leaves a single-button dialog.
            d.setNegativeButton(null, null)
        } else {
            val titleContext = d.context
            d.setTitle(titleContext.getString(R.string.error_fragment_title))
            val messageContext = d.context
            d.setMessage(messageContext.getString(R.string.error_connection_message))
            val buttonContext = d.context
            d.setPositiveButton(buttonContext.getString(R.string.mco_ok), DefaultClickListener(8))
            d.setNegativeButton(null, null)
        }
    }
}
