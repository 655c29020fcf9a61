package unnamed

/**
 * The back arrow, as the React Native checkout names its header's left button.
 */
val BackNavigation: LeftButtonType = "back"
