/*
 * Static helpers for view state: blending colours from a colour state list, toggling an error view
 * from consecutive results, defaulting colour lists, testing state sets for enabled-and-focused,
 * and drawing an EAN-13 barcode into an ImageView. The companion also holds shared state arrays
 * and holder instances.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import java.net.UnknownHostException
import kotlin.math.min

abstract class ViewStateHelper(type: String, data: Bundle) {
    companion object {
        @JvmField
        val header: ByteArray = byteArrayOf(-96, 0, 0, 3, 8)
        @JvmField
        val buffer = ExecutorHolder(21)

        /**
         * State-set arrays for looking up pressed, focused, selected and selected-pressed colours
         * in a ColorStateList.
         */
        @JvmField
        val pressedState: IntArray = intArrayOf(android.R.attr.state_pressed)
        @JvmField
        val focusedState: IntArray = intArrayOf(android.R.attr.state_focused)
        @JvmField
        val selectedPressedState: IntArray = intArrayOf(
            android.R.attr.state_selected,
            android.R.attr.state_pressed
        )
        @JvmField
        val selectedState: IntArray = intArrayOf(android.R.attr.state_selected)

        /**
         * Looks up the colour for the states, falling back to the list default or to 0 when there
         * is no list, then doubles its alpha with a cap of 255: alpha 100 becomes 200, and alpha
         * 200 becomes 255.
         */
        @JvmStatic
        fun blendedColorForState(list: ColorStateList?, states: IntArray?): Int {
            val color: Int
            if (list != null) {
                color = list.getColorForState(states, list.defaultColor)
            } else {
                color = 0
            }
            return ColorUtils.setAlphaComponent(color, min(Color.alpha(color) * 2, 255))
        }

        // Visible only for an error result (not followed by loading) whose error is meaningful and not a missing-host failure.
        @JvmStatic
        fun updateVisibility(view: View, result: ResultWrapper<*>?, previous: ResultWrapper<*>?) {
            // Any result that is not an ErrorResult leaves the view gone.
            var status = View.GONE
            if (result is ErrorResult<*> && previous !is LoadingResult<*>) {
                val error: Exception? = result.error
                if (error != null && error !is UnknownHostException) {
                    status = View.VISIBLE
                }
            }
            view.visibility = status
        }

        /**
         * A null list falls back to a single-colour list of 0, which is fully transparent, so
         * callers always get a non-null list.
         */
        @JvmStatic
        fun orDefaultColorStateList(list: ColorStateList?): ColorStateList {
            if (list != null) {
                return list
            }
            return ColorStateList.valueOf(0)
        }

        /**
         * Returns true only when the array has state_enabled and at least one of focused, pressed
         * or hovered; order does not matter, and an empty array gives false.
         */
        @JvmStatic
        fun isEnabledAndFocused(states: IntArray): Boolean {
            var hasFocus = false
            var enabled = false
            for (state in states) {
                if (state == android.R.attr.state_enabled) {
                    enabled = true
                } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered
                ) {
                    hasFocus = true
                }
            }
            return enabled && hasFocus
        }

        /**
         * Encodes the string as an EAN-13 barcode of the given size and paints set modules black
         * over a transparent background; a null string leaves the view untouched.
         */
        @JvmStatic
        fun setEncodedBitmap(width: Int, height: Int, imageView: ImageView, encoded: String?) {
            if (encoded != null) {
                val matrixEncoder = MultiFormatWriter()
                var bitmap: Bitmap? = null
                var matrix: BitMatrix? = null
                try {
                    matrix = matrixEncoder.encode(encoded, BarcodeFormat.EAN_13, width, height, null)
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                } catch (e: Exception) {
                    bitmap = null
                }

                // Each pixel maps to one matrix cell, so a width-by-height matrix fills every
                // pixel of the bitmap.
                if (bitmap != null && matrix != null) {
                    var x = 0
                    var y: Int
                    while (x < width) {
                        y = 0
                        while (y < height) {
                            bitmap.setPixel(
                                x,
                                y,
                                if (matrix.get(x, y)) Color.BLACK else Color.TRANSPARENT
                            )
                            ++y
                        }
                        ++x
                    }
                }

                // This runs whether or not encoding succeeded, so a failure clears any earlier
                // image.
                imageView.setImageBitmap(bitmap)
            }
        }

        @JvmField
        val scheduler: SchedulerHolder = SchedulerHolder(4)
    }
}
