package unnamed

/**
 * Names the preset alert dialog createDialogFragment builds (see [ViewModelLocatorImpl]).
 */
interface ViewModelLocator
