/*
 * Sets up a dialog as the prompt shown when push notifications are disabled. Its positive button
 * opens the system notification settings through Navigator, no negative button is set, and it can
 * be cancelled.
 */
package unnamed

import au.com.jalreto.R

object ThemeSetup : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        with(dialog) {
            setTitle(R.string.push_disabled_title)
            setMessage(R.string.push_disabled_message)
            setPositiveButton(
                R.string.mco_ok,
                Navigator.openNotificationSystemSettings
            )
            setNegativeButton(null, null)
            setCancelable(true)
        }
    }
}
