/*
 * Gives a view an outline 20 percent larger than the view: an oval pulled up and left by negative
 * insets when the view is square, otherwise a rounded rectangle with corner radius 10.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(v: View?, outline: Outline?) {

        val width = v?.width ?: 0
        val height = v?.height ?: 0

        // Define the size of the shadow
        val shadowSize = 1.2f

        // Calculate the actual shadow bounds and inset
        val shadowBounds = (width * shadowSize).toInt()
        val shadowHeight = (height * shadowSize).toInt()
        // For width 100 the bounds are 120 and the inset is (20 * -2) / 4 = -10. A null view gives
        // size 0, which counts as square and yields setOval(0, 0, 0, 0).
        val xInset = (shadowBounds - width) * -2 / 4
        val yInset = (shadowHeight - height) * -2 / 4

        if (width == height) {
            outline?.setOval(xInset, yInset, shadowBounds, shadowHeight)
        } else {
            outline?.setRoundRect(0, (shadowHeight - height) * -1/ 4, width, shadowHeight, 10f)
        }
    }
}
