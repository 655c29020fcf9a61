package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import au.com.jalreto.uicomponent.base.SvTextView

/**
 * The tappable part of a text view's text: drawn in subtextColor, underlined and bold as asked,
 * and running onSubtextClick when tapped.
 */
class ClickableSubtextSpan(
    val showExternalIcon: Boolean,
    val onSubtextClick: () -> Unit,
    val isBold: Boolean,
    val textView: SvTextView,
    val subtextColor: Int,
    val showUnderline: Boolean,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onSubtextClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = subtextColor
        ds.isUnderlineText = showUnderline
        if (isBold) {
            ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
        }
    }
}
