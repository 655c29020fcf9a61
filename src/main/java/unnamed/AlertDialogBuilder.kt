package unnamed

/**
 * The builder of the app's alert dialogs.
 */
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
