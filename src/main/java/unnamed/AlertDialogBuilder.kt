package unnamed

/**
 * The builder of the app's alert dialogs.
 */
typealias AlertDialogBuilder = DialogBuilder
