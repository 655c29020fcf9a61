package au.com.jalreto.ui.home.mco.registration

/**
 * What the camera screen is asked to do next.
 */
sealed class CameraFragmentAction {
    // Show the feedback preview in place of the normal one.
    object UpdateUIForFeedback : CameraFragmentAction()

    // Leave the camera; openManual keeps the screen and returns to the normal preview instead.
    data class CloseCameraScreen(val openManual: Boolean) : CameraFragmentAction()

    // Keep the JSON result on the view model as a string.
    data class SaveJsonToViewModelAsString(val json: String) : CameraFragmentAction()
}
