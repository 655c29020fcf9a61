/*
 * Applies formatting described by Annotation spans in a string resource: link, color and style
 * keys become real spans on a builder copy, while param keys are collected and their text is later
 * swapped for caller-supplied values. Links consume the vararg arguments in order, and colors that
 * fail to parse are skipped. The result is set on the optional view and also returned as a
 * SpannableString.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

import au.com.jalreto.R
import au.com.jalreto.uicomponent.base.SvTextView

import java.util.ArrayList


object AnnotatedTextFormatter {

    @JvmStatic
    fun formatAnnotatedText(context: Context, view: SvTextView?, charSequence: CharSequence, variables: ArrayList<String>? = null, vararg arguments: String): SpannableString {
        // Any other CharSequence is copied into a SpannedString so getSpans can be queried; a
        // plain String has no spans, so it comes back unformatted.
        val spannedString = if (charSequence is SpannedString) charSequence else SpannedString(charSequence)
        val annotations = spannedString.getSpans(
                0, spannedString.length,
                Annotation::class.java
        )
        // Param annotations are deferred because replacing text now would shift the builder and
        // make the original start/end offsets used for later spans point at the wrong characters.
        val paramsAnno = arrayListOf<Annotation>()
        val spannableBuilder = SpannableStringBuilder(spannedString)
        // Index into arguments: each link annotation takes the next one, so there must be at least
        // as many arguments as link annotations.
        var i = 0
        for (annotation in annotations) {
            // Annotations with a null key are skipped, and keys not listed below fall through the
            // when and are ignored.
            when (annotation.key ?: continue) {
                "link" -> {
                    // The annotation value acts as a format pattern; e.g. value "id=%s" with
                    // argument "42" gives LinkSpan("id=42").
                    spannableBuilder.setSpan(
                            LinkSpan(arguments[i++].let { String.format(annotation.value, it) }),
                            spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Without LinkMovementMethod the view would not dispatch taps to the link
                    // spans.
                    view?.movementMethod = LinkMovementMethod.getInstance()
                }
                "color" -> {
                    // Color.parseColor throws IllegalArgumentException for a value such as
                    // "notacolor"; that annotation then simply gets no color span.
                    try {
                        spannableBuilder.setSpan(
                                ForegroundColorSpan(Color.parseColor(annotation.value)),
                                spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: IllegalArgumentException) {
                        // just continue
                    }

                }
                "style" -> when(annotation.value) {
                    "body2" -> {
                        // If the weight overload throws, tf keeps the normal-weight family
                        // typeface created here.
                        var tf = Typeface.create("oldschool_grotesk_font", Typeface.NORMAL)
                        try {
                            tf = Typeface.create(tf, FontStyle.FONT_WEIGHT_SEMI_BOLD, false)
                        } catch (e: Exception) {}
                        // getDimension returns pixels as a float and toInt truncates, so 14.7
                        // becomes 14; AbsoluteSizeSpan reads it as pixels.
                        val s = context.resources.getDimension(R.dimen.body2).toInt()

                        // Style, typeface and size spans all share the annotation's range, so the
                        // whole annotated text gets one face, style and size.
                        spannableBuilder.setSpan(StyleSpan(tf.style), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableBuilder.setSpan(TypefaceSpan(tf), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), SPAN_EXCLUSIVE_EXCLUSIVE)

                        spannableBuilder.setSpan(AbsoluteSizeSpan(s), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "smallBody2" -> {
                        // Same as body2 except the size comes from R.dimen.small_body2.
                        var tf = Typeface.create("oldschool_grotesk_font", Typeface.NORMAL)
                        try {
                            tf = Typeface.create(tf, FontStyle.FONT_WEIGHT_SEMI_BOLD, false)
                        } catch (e: Exception) {}
                        val s = context.resources.getDimension(R.dimen.small_body2).toInt()

                        spannableBuilder.setSpan(StyleSpan(tf.style), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableBuilder.setSpan(TypefaceSpan(tf), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), SPAN_EXCLUSIVE_EXCLUSIVE)

                        spannableBuilder.setSpan(AbsoluteSizeSpan(s), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                "param" -> {
                    paramsAnno.add(annotation)
                }
            }
        }

        // j walks variables in the order param annotations were collected, so variables needs one
        // entry per param annotation; when variables is null the text is left as is.
        var j = 0
        for (param in paramsAnno) {
            if (variables != null) {
                // Searches for the annotation's value text, not its span range, so the first
                // occurrence anywhere is replaced; e.g. value "X" in "Visits: X" with variables
                // ["7"] gives "Visits: 7". A value missing from the text yields -1 and replace
                // throws.
                val i = spannableBuilder.indexOf(param.value)
                spannableBuilder.replace(i, i + param.value.length, variables[j++])
            }
        }

        // The view receives the builder itself, while the caller gets a separate SpannableString
        // made from it.
        view?.text = spannableBuilder

        return SpannableString.valueOf(spannableBuilder)
    }

}
