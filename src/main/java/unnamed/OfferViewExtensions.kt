package unnamed

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import au.com.jalreto.domain.models.offers.LoadingOffer
import au.com.jalreto.domain.models.offers.Offer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The drawable resource, themed by the view's context.
 */
fun loadDrawable(@DrawableRes id: Int, view: View): Drawable? = ContextCompat.getDrawable(view.context, id)

/**
 * The dimension resource in pixels.
 */
fun loadDimen(@DimenRes id: Int, view: View): Float = view.resources.getDimension(id)

/**
 * The string resource as plain text (styling spans are dropped).
 */
fun loadString(@StringRes id: Int, view: View): String = view.context.getString(id)

/**
 * Loading placeholders pulse their alpha from 1.0 to 0.5 and back until stopped; a positive delay
 * posts the start on the view's handler.
 */
fun View.startLoadingAnimation(startDelay: Long = 0L) {
    val animation = AlphaAnimation(1.0f, 0.5f).apply {
        duration = 1000L
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
    if (startDelay > 0) {
        postDelayed({ startAnimation(animation) }, startDelay)
    } else {
        startAnimation(animation)
    }
}

fun View.stopLoadingAnimation() {
    clearAnimation()
}

/**
 * The skeleton loader of a view: the same pulse as the loading placeholders.
 */
fun View.startSkeleton(startDelay: Long) = startLoadingAnimation(startDelay)

fun View.stopSkeleton() = stopLoadingAnimation()

/**
 * True for the placeholder offers shown while the real ones load.
 */
val Offer.isLoadingOffer: Boolean
    get() = this is LoadingOffer

/**
 * Text with its HTML markup turned into spans.
 */
fun fromHtmlToText(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Click handling written as `view bindClick { ... }`.
 */
infix fun View.bindClick(onClick: () -> Unit) {
    setOnClickListener { onClick() }
}

/**
 * Click handling that ignores taps arriving while the previous one is handled.
 */
fun View.setDebouncedClick(action: (View) -> Unit) = setOnClickListener(DebouncedClickListener(AtomicBoolean(true), action))

fun View.setClickAction(action: (View) -> Unit) = setOnClickListener(DebouncedClickListener(AtomicBoolean(true), action))

fun View.setOnClickAction(action: () -> Unit) = setOnClickListener(DebouncedClickListener(AtomicBoolean(true)) { action() })

fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnClickListener(DebouncedClickListener(AtomicBoolean(true), action))
