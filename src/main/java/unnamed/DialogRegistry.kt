package unnamed

/** The dialog factories under the name the account screen's handlers use. */
typealias DialogRegistry = DialogFactoryProvider

/** The single-button message dialog, as those handlers name it. */
typealias InfoDialogConfig = InfoDialog

/** The preset dialog configurator (title, message and buttons), as those handlers name it. */
typealias DialogResultCallback = DialogBuilderLambda
