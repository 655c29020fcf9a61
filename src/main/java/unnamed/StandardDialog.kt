package unnamed

import au.com.jalreto.ui.dialogs.AlertDialogFragment

/**
 * The standard OK / Cancel dialog that the MCO screens answer through one click listener.
 */
class StandardDialog(dialogBuilder: DialogBuilder) : AlertDialogFragment(dialogBuilder)
