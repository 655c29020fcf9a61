package unnamed

import android.content.Context
import au.com.jalreto.R

/**
 * The selfie screen's texts: its subtitle differs between the Pay & Go registration and the
 * settings.
 */
class SelfieResourceProvider(context: Context) : ResourceProvider(context) {

    val registrationSubtitle: String
        get() = getString(R.string.selfie_registration_subtitle)

    val settingsSubtitle: String
        get() = getString(R.string.selfie_settings_subtitle)
}
