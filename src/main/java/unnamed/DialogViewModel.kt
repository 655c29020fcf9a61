package unnamed

import au.com.jalreto.ui.dialogs.AlertDialogFragment

/**
 * The app's plain alert dialog: what it shows comes entirely from its builder.
 */
open class DialogViewModel(dialogBuilder: DialogBuilder) : AlertDialogFragment(dialogBuilder)
