package unnamed

object ThemeSetup : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        with(dialog) {
            setTitle(2132017891)
            setMessage(2132017890)
            setPositiveButton(
                2132017577,
                Navigator.openNotificationSystemSettings
            )
            setNegativeButton(null, null)
            // Back dismisses the dialog without opening notification settings.
            setCancelable(true)
        }
    }
}
