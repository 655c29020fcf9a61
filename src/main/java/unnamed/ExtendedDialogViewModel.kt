package unnamed

/**
 * The alert dialog whose title, message and buttons come preset by createDialogFragment.
 */
class ExtendedDialogViewModel(dialogBuilder: DialogBuilder) : DialogViewModel(dialogBuilder)
