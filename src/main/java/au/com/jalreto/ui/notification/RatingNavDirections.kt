package au.com.jalreto.ui.notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import au.com.jalreto.R

/**
 * The answers of the rating popup.
 */
const val LIKE = 0
const val DISLIKE = 1

/**
 * Where the rating popup goes for an answer: a like opens the app's store listing, and either
 * answer closes the popup.
 */
class RatingNavDirections(val choice: Int) {

    fun navigate(fragment: DialogFragment) {
        if (choice == LIKE) {
            val context = fragment.requireContext()
            val packageName = context.getString(R.string.app_part_name)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(context.getString(R.string.app_place_url, packageName))
                `package` = "com.android.vending"
            }
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Store app absent; the popup still closes.
            }
        }
        fragment.dismiss()
    }
}
