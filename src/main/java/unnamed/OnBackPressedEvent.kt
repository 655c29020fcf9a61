package unnamed

/**
 * A back press the activity hands to the screens through HomeViewModel.events; a screen that deals
 * with it sets handled.
 */
class OnBackPressedEvent(var handled: Boolean = false)
