package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import au.com.jalreto.R

/**
 * Greys the view out as a placeholder for content that is still loading.
 */
fun View.applyLoadingPlaceholder() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.darkGreyPlaceholder))
}
