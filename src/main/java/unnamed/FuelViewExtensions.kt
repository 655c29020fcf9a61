package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.cancel

/**
 * View helpers the fuel screens call by these names.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun ImageView.loadImage(@DrawableRes resId: Int) = setImageResource(resId)

/**
 * Shows the captured image; without one the view keeps what the layout gives it.
 */
fun ImageView.bindPrepImage(image: Bitmap?) {
    image?.let { setImageBitmap(it) }
}

/**
 * Sets [text] on [textView] with each annotation span, in text order, replaced by the argument of
 * the same position. Spans without an argument keep their text.
 */
fun Context.setAnnotatedString(textView: TextView, text: CharSequence, args: ArrayList<String> = arrayListOf()) {
    val builder = SpannableStringBuilder(text)
    if (text is Spanned) {
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
            .sortedBy { text.getSpanStart(it) }
            .take(args.size)
        // Replaced from the last span back, so the offsets of the earlier spans stay valid.
        for (index in annotations.indices.reversed()) {
            val annotation = annotations[index]
            builder.replace(text.getSpanStart(annotation), text.getSpanEnd(annotation), args[index])
        }
    }
    textView.text = builder
}

fun TextView.setHtml(@StringRes resId: Int) {
    text = HtmlCompat.fromHtml(context.getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Navigates only while [currentDestinationId] is the current destination, so a second tap or a
 * late callback does not navigate twice.
 */
fun NavController.navigateSafe(currentDestinationId: Int, navDirections: NavDirections) {
    if (currentDestination?.id == currentDestinationId) {
        navigate(navDirections)
    }
}

/**
 * The dialog window takes the screen's width and its content's height.
 */
fun DialogFragment.bindDialog() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun DialogFragment.setDialogSize() = bindDialog()

/**
 * The map a map screen shows, or null when the screen has none (yet).
 */
fun findGoogleMap(fragment: Fragment): GoogleMap? = (fragment as? MapAwareFragment)?.map

fun getLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

/**
 * Cancels the work still running in [scope].
 */
fun destroyLifecycleScope(scope: LifecycleCoroutineScope) {
    scope.cancel()
}
