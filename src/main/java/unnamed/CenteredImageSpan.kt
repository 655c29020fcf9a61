/*
 * Draws an image span's drawable centred vertically on its text line. During layout getSize
 * stretches the line metrics by half the gap between the drawable height and the font height so
 * the image fits, and draw offsets the canvas by the same half gap. Both read the drawable's
 * bounds, which must already be set.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fontHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
        // This lands 5 pixels above the top that getSize reserves.
        val centeredY = y + paint.fontMetricsInt.ascent - ((drawable.bounds.height() - fontHeight) / 2f).toInt() - 5

        // Translate the canvas to the adjusted y position
        canvas.save()
        canvas.translate(x, centeredY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Adjust the size to fit within the text line
        if (fm != null) {
            val fontHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
            val height = drawable.bounds.height()
            val heightAdjustment = ((height - fontHeight) / 2f).toInt()

            // For ascent -20, descent 5 and a 45-pixel drawable, the adjustment is 10, giving
            // ascent and top -30 and descent and bottom 15.
            fm.ascent = paint.fontMetricsInt.ascent - heightAdjustment
            fm.top = fm.ascent
            fm.bottom = fm.ascent + height
            fm.descent = fm.bottom
        }
        return drawable.bounds.right // Set the width of the drawable as the span size
    }
}
