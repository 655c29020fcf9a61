package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Click handlers that let one click through and drop further clicks for a second, so a double tap
 * does not run an action twice. The names are those the screens use.
 */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener(DebouncedClickListener(AtomicBoolean(true), action))

fun View.onClick(action: (View) -> Unit) = setOnClick(action)

fun View.onSingleClick(action: (View) -> Unit) = setOnClick(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnClick(action)

fun View.doOnDebouncedClick(action: (View) -> Unit) = setOnClick(action)

fun View.setClickListener(action: (View) -> Unit) = setOnClick(action)

/**
 * Fades the view in from transparent, then hands it to [onEnd].
 */
fun View.fadeInTransition(onEnd: (View) -> Unit) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).withEndAction { onEnd(this) }.start()
}

/**
 * Sets the string resource's text with its annotations applied and the arguments filled in.
 */
fun TextView.setFormattedText(resId: Int, useURLSpan: Boolean, args: Array<String>): Unit =
    TextAnnotationUtils.setFormattedText(this, resId, useURLSpan, *args)

/**
 * An observer handing each delivered value to [block].
 */
fun <T> observeEventNotHandled(block: (T) -> Unit): Observer<T> = Observer { block(it) }

/**
 * "Label : value " becomes "Label: value": no space before a colon and none at the end.
 */
fun String.formatColonsRemoveEndSpace(): String = replace(" :", ":").trimEnd()

fun View.setSafeClickListener(action: (View) -> Unit) = setOnClick(action)
