/*
 * Starts logo loads for image views and keeps, per request key, the listener and a weak reference
 * to the view, so a pending load does not keep the view alive.
 */
package unnamed

import com.adyen.checkout.components.ui.view.RoundCornerImageView

import java.lang.ref.WeakReference

class LogoCache(val logoApi: ImageCache) {

    val callbacks = HashMap<String, LogoListener>()
    val viewRefs = HashMap<String, WeakReference<RoundCornerImageView>>()

    fun loadLogo(imageView: RoundCornerImageView, txVariant: String) {
        val logoScale = ImageCache.logoSize

        // The key joins the variant with the view's hash, so asking again for the same view and
        // variant drops the earlier listener and view entry before registering new ones.
        val cacheKey = txVariant + imageView.hashCode().toString()
        if (callbacks.containsKey(cacheKey)) {
            callbacks.remove(cacheKey)
            viewRefs.remove(cacheKey)
        }

        val listener = LogoListener(this, cacheKey)

        viewRefs[cacheKey] = WeakReference(imageView)
        callbacks[cacheKey] = listener

        logoApi.getLogo(txVariant, "", logoScale, listener)
    }

    companion object {
        @JvmField
        val TAG: String = LoggingExtensions.getTag()
    }
}
