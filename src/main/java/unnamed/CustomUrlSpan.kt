package unnamed

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link in an annotated text drawn in the text's own style, without the underline of a plain
 * URLSpan; a tap still opens the url.
 */
class CustomUrlSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
