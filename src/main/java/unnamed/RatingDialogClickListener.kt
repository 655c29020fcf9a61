package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.ui.notification.RatingDialogFragment

class RatingDialogClickListener(
    private val fragment: RatingDialogFragment,
    val actionIndex: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Index 0 opens the store listing and reports acceptance. Any other index reports a
        // decline.
        when (actionIndex) {
            0 -> {
                val context = fragment.requireContext()
                val packageName = context.getString(R.string.app_part_name)
                val intent = Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse(context.getString(R.string.app_place_url, packageName))
                    // Restricted to the store package, so startActivity throws
                    // ActivityNotFoundException when it is absent; that case is caught below.
                    `package` = "com.android.vending"
                }
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Store app absent; the result is still reported and the dialog dismissed.
                }
                fragment.ratingResultHandler.handle(RatingAccepted)
                // Both branches dismiss only after reporting the result.
                fragment.dismiss()
            }
            else -> {
                fragment.ratingResultHandler.handle(RatingDeclined)
                fragment.dismiss()
            }
        }
    }
}
