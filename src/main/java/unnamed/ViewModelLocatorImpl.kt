package unnamed

/**
 * type 0: the dialog with OK and Cancel buttons; any other type: the dialog with its own title,
 * message and buttons.
 */
class ViewModelLocatorImpl(val type: Int) : ViewModelLocator
