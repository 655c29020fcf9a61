package au.com.jalreto.ui.home.models

/**
 * What the action bar's left button is: the back arrow (up navigation).
 */
enum class LeftActionBarButtonType {
    ArrowBackAction
}

/**
 * What the action bar's right button is: nothing of the screen's own.
 */
enum class RightActionBarButtonType {
    Nothing
}
