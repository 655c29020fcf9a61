/*
 * Draws a pulsing loading indicator: two translucent circles around a logo bitmap centred in the
 * bounds. Radii start from dimension resources, and onBoundsChange rescales them and the logo to
 * fit the bounds. Infinite reversing animators drive outerCircleRadius between the inner and outer
 * radius. draw needs the bitmap, and only onBoundsChange creates it, so bounds must be set before
 * the first draw.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import au.com.jalreto.R

class LogoLoadingDrawable(context: Context) : Drawable() {
    private var innerRadius = context.resources.getDimension(R.dimen.logo_loading_small_radius)
    private var outerRadius = context.resources.getDimension(R.dimen.logo_loading_big_radius)
    /**
     * These are the radii actually drawn; this class never changes innerCircleRadius after
     * construction, while the animators overwrite outerCircleRadius on every frame.
     */
    var innerCircleRadius = innerRadius
    var outerCircleRadius = outerRadius
    private var centerX = 0f
    private var centerY = 0f
    private var logoX = 0f
    private var logoY = 0f

    private val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.pulse_logo_circle)
            // This is about 30% opacity on the 0–255 alpha scale, so the area inside the inner
            // circle, drawn twice, comes out darker.
            alpha = 77
        }

    private val sevenLogoDrawable = context.resources.getDrawable(R.drawable.ic_progress_logo, context.theme)
    private lateinit var bitmap: Bitmap

    private lateinit var contractAnimator: ValueAnimator
    private lateinit var expandAnimator: ValueAnimator

    init {
        startAnimators()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, outerCircleRadius, circlePaint)
        canvas.drawCircle(centerX, centerY, innerCircleRadius, circlePaint)

        canvas.drawBitmap(bitmap, logoX, logoY, logoPaint)
    }

    /**
     * setAlpha and setColorFilter affect only the logo; the circles keep circlePaint's own alpha.
     */
    override fun setAlpha(alpha: Int) {
        logoPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        logoPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val w = bounds.width()
        val h = bounds.height()

        val s = w.coerceAtMost(h)
        // The outer radius becomes 7/15 of the shorter side; for 300×450 bounds, s = 300, size =
        // 140, innerRadius = 80 and the centre is (150, 225).
        val size = s.times(7f) / 15f

        // This is the ratio of the new outer radius to the one held before this call, and the logo
        // bitmap is scaled by it.
        val fractionChange = size / outerRadius
        outerRadius = size
        innerRadius = size * 4/7f

        centerX = w / 2f
        centerY = h / 2f

        sevenLogoDrawable.setBounds(bounds)

        // Position the logo drawable within the bounds
        logoX = centerX - sevenLogoDrawable.intrinsicWidth * fractionChange / 2
        logoY = centerY - sevenLogoDrawable.intrinsicWidth * fractionChange / 2

        // Scale the logo bitmap by the size change
        bitmap =
            Bitmap.createScaledBitmap(
                sevenLogoDrawable.toBitmap(),
                (sevenLogoDrawable.intrinsicHeight * fractionChange).toInt(),
                (sevenLogoDrawable.intrinsicWidth * fractionChange).toInt(),
                false,
            )

        // The old animators are cancelled before new ones replace them; otherwise they would keep
        // running over the old ranges and keep writing outerCircleRadius. These lateinit fields
        // can be cancelled here without an exception only because init already started them.
        contractAnimator.cancel()
        expandAnimator.cancel()

        startAnimators()
    }

    private fun startAnimators() {
        // Animators for expanding and contracting
        expandAnimator = ValueAnimator.ofFloat(innerRadius - 3, outerRadius).apply {
            duration = 1100
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE

            addUpdateListener { animation ->
                outerCircleRadius = animation.animatedValue as Float
            }
        }

        contractAnimator = ValueAnimator.ofFloat(outerRadius, innerRadius - 3).apply {
            duration = 1100
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE

            addUpdateListener { animation ->
                outerCircleRadius = animation.animatedValue as Float
            }
        }

        // Start animations
        contractAnimator.start()
        expandAnimator.start()
    }
}
