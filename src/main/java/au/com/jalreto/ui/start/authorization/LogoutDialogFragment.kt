/*
 * Logout alert dialog that hands its builder to AlertDialogFragment and adds nothing.
 */
package au.com.jalreto.ui.start.authorization

import au.com.jalreto.ui.dialogs.AlertDialogFragment
import unnamed.DialogBuilder

class LogoutDialogFragment(
        dialogBuilder: DialogBuilder
) : AlertDialogFragment(
        dialogBuilder
)
