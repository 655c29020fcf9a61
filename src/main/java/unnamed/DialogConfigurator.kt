/*
 * Fills a dialog builder in one of two ways, chosen by mode, and is applied to the builder as a
 * function.
 */
package unnamed

class DialogConfigurator(
    private val title: String?,
    private val message: String?,
    private val mode: Int
) : Function1<DialogBuilder, Unit> {

    private fun bindDialog(d: DialogBuilder) {
        when (mode) {
            0 -> {
                // Mode 0 passes the title and message through unchanged, nulls included.
                d.setTitle(title)
                d.setMessage(message)
                d.setPositiveButton(d.context.getString(R.string.button_ok)) {
                    executeAction(Action.DismissDialog)
                }
                d.setNegativeButton(null, null)
            }

            else -> {
                // In any mode other than 0, a missing title or message falls back to a default
                // string, the dialog can't be cancelled, and OK sends CloseStandardDialog instead
                // of DismissDialog.
                d.setTitle(title ?: d.context.getString(R.string.default_dialog_title))
                d.setMessage(message ?: d.context.getString(R.string.default_dialog_message))
                d.setCancelable(false)
                d.setPositiveButton(d.context.getString(R.string.button_ok)) {
                    executeAction(Action.CloseStandardDialog)
                }
                d.setNegativeButton(null, null)
            }
        }
    }

    override fun invoke(d: DialogBuilder) {
        bindDialog(d)
    }

}
