/*
 * Turns a string resource's annotation tags into spans on a TextView. Color annotations become
 * foreground colors, style annotations apply a weight and size, and link annotations become
 * clickable URLs filled from caller arguments. The bindings entry point and setFormattedText both
 * feed applyAnnotations, which reads the resource, copies it into a SpannableString and sets the
 * result as the view's text.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.widget.TextView
import au.com.jalreto.R

object TextAnnotationUtils {
    /**
     * applyAnnotations for a text with no link arguments, as the bindings set it.
     */
    @JvmStatic
    fun setLinkAction(textView: TextView, resId: Int, useUrlSpan: Boolean) {
        // No arguments are passed here, so the text must contain no link annotations.
        applyAnnotations(textView, resId, useUrlSpan)
    }

    fun applyAnnotations(
        textView: TextView,
        resId: Int,
        useUrlSpan: Boolean,
        vararg arguments: String
    ) {
        val context: Context = textView.context
        val text =
            try {
                // getText keeps the resource's spans; a missing id gives empty text, so nothing is
                // styled and the view is cleared.
                context.getText(resId)
            } catch (ignored: Resources.NotFoundException) {
                SpannedString("")
            }

        // Plain strings are wrapped so that getSpans and span positions can be read the same way.
        val spanned: SpannedString =
            if (text is SpannedString) text
            else SpannedString(text)

        // Annotations are read from the immutable copy, and new spans go onto a separate
        // SpannableString at the same offsets.
        val annotations: Array<out Annotation> =
            spanned.getSpans(0, spanned.length, Annotation::class.java)
        val spannableString = SpannableString(spanned)
        // linkCount indexes into linkArguments: the n-th link annotation, in getSpans order, uses
        // the n-th argument.
        var linkCount = 0
        val linkArguments = arguments.copyOf()
        annotations.forEach {
            when (it.key) {
                "color" -> {
                    try {
                        // An unparseable color value throws IllegalArgumentException, which is
                        // swallowed, so that annotation is left unstyled.
                        val color = Color.parseColor(it.value)
                        spannableString.setSpan(
                            ForegroundColorSpan(color),
                            spanned.getSpanStart(it),
                            spanned.getSpanEnd(it),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                "style" -> {
                    val resources = textView.context.resources
                    // Style values other than body2 and smallBody2 are ignored.
                    when (it.value) {
                        "body2" -> {

                            val fontFamily = "oldschool_grotesk_font"
                            val baseTypeface = Typeface.create(fontFamily, Typeface.NORMAL)
                            var typeface =
                                try {
                                    val weight = 600
                                    val italic = false
                                    // If creating the weighted typeface throws an Exception, the
                                    // normal-weight base is used instead.
                                    Typeface.create(baseTypeface, weight, italic)
                                } catch (ignored: Exception) {
                                    baseTypeface
                                }
                            val textSize: Float = resources.getDimension(R.dimen.font_13)
                            // The typeface is used only for its style and weight values; no span
                            // carries the font family itself.
                            val textStyle: Int = typeface.style
                            spannableString.setSpan(
                                StyleSpan(textStyle),
                                spanned.getSpanStart(it),
                                spanned.getSpanEnd(it),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                StyleSpan(typeface.weight),
                                spanned.getSpanStart(it),
                                spanned.getSpanEnd(it),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // getDimension returns pixels, so the size span is in absolute pixels,
                            // truncated toward zero.
                            spannableString.setSpan(
                                AbsoluteSizeSpan(textSize.toInt()),
                                spanned.getSpanStart(it),
                                spanned.getSpanEnd(it),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        "smallBody2" -> {
                            // Same as body2 but sized from font_11.
                            val resources: Resources = textView.context.resources
                            val fontFamily = "oldschool_grotesk_font"
                            val baseTypeface = Typeface.create(fontFamily, Typeface.NORMAL)
                            var typeface =
                                try {
                                    val weight = 600
                                    val italic = false
                                    Typeface.create(baseTypeface, weight, italic)
                                } catch (ignored: Exception) {
                                    baseTypeface
                                }
                            val textSize: Float = resources.getDimension(R.dimen.font_11)
                            val textStyle: Int = typeface.style
                            spannableString.setSpan(
                                StyleSpan(textStyle),
                                spanned.getSpanStart(it),
                                spanned.getSpanEnd(it),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                StyleSpan(typeface.weight),
                                spanned.getSpanStart(it),
                                spanned.getSpanEnd(it),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                AbsoluteSizeSpan(textSize.toInt()),
                                spanned.getSpanStart(it),
                                spanned.getSpanEnd(it),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                "link" -> {
                    // Each link annotation needs its own argument. The value is a format pattern
                    // filled with linkArguments[linkCount], so two links need at least two
                    // arguments or the second index throws.
                    val url: String = String.format(it.value, linkArguments[linkCount])
                    val link: URLSpan = if (useUrlSpan) URLSpan(url) else CustomUrlSpan(url)
                    spannableString.setSpan(
                        link,
                        spanned.getSpanStart(it),
                        spanned.getSpanEnd(it),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // LinkMovementMethod lets the URL spans receive clicks; it is set only when at
                    // least one link annotation exists.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    linkCount++
                }
                else -> {}
            }
        }

        textView.text = spannableString
    }

    fun setFormattedText(
        textView: TextView,
        resID: Int,
        useURLSpan: Boolean,
        vararg arguments: String
    ) {
        // The arguments are spread with *, so each string stays a separate link argument.
        applyAnnotations(textView, resID, useURLSpan, *arguments)
    }
}
