package au.com.jalreto.ui.home.settings.account

/**
 * Fragment-result keys of the selfie row: the media permission was refused, or the user agreed to
 * take a photo.
 */
const val RESULT_EXTERNAL_MEDIA_IMAGE = "RESULT_EXTERNAL_MEDIA_IMAGE"

const val RESULT_OK = "RESULT_OK"
