package unnamed

import au.com.jalreto.R

/**
 * The pre-authorisation screen's dialog when the pump transaction has started and can no longer
 * be cancelled.
 */
fun DialogBuilder.setUnableToCancelContent() {
    setTitle(context.getString(R.string.unable_to_cancel_pap_transaction_title))
    setDescription(context.getString(R.string.unable_to_cancel_pap_transaction_message))
}

/**
 * A dialog with the given title and message and one button; [onDismissed] runs when it is pressed.
 */
fun DialogBuilder.setContent(title: String?, message: String?, onDismissed: () -> Unit) {
    setTitle(title)
    setDescription(message)
    setSingleButton(onDismissed)
}
