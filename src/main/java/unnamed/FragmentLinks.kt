package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens this app's page in the Play Store app, or on the Play Store web site when the store app
 * is missing.
 */
fun Fragment.openAdjustedGooglePlay() {
    val packageName = requireContext().packageName
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Opens the support contact form in the browser.
 */
fun Fragment.openContactForm() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.store.example/contact-us")))
}
