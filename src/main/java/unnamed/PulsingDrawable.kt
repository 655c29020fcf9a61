/*
 * Draws a pulse behind an icon: three centred circles grow from minRadius to maxRadius while
 * fading out, and the icon is drawn on top as a half-size bitmap. onBoundsChange works out the
 * geometry and rebuilds the animators. Their update listeners write radii and circle alphas and
 * call invalidateSelf, and draw reads that shared state.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import au.com.jalreto.R
import timber.log.Timber

class PulsingDrawable(context: FragmentActivity?, private val style: Int) : Drawable() {
    val circleCount = 3

    private var minRadius = 0f
    private var maxRadius = 0f
    /**
     * Every radius starts at 0 because minRadius is only set once bounds arrive; each slot is then
     * overwritten by its scale animator.
     */
    val radii = mutableListOf(minRadius, minRadius, minRadius)

    private val maxAlpha = 0xFF

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * For a non-zero style, circle i starts white with alpha 255 - i*255/3, giving 255, 170 and
     * 85; the alpha animators later overwrite these values.
     */
    val circlePaints by lazy {
        (0 until circleCount).map { i ->
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = when (this@PulsingDrawable.style) {
                    0 -> -0x554bda3b
                    else -> Color.argb(maxAlpha - ((i.toFloat() / circleCount) * maxAlpha).toInt(), 255, 255, 255)
                }
            }
        }
    }

    private var scaleAnimators = ArrayList<ValueAnimator>()
    private var alphaAnimators = ArrayList<ValueAnimator>()

    private val icon: Drawable? = context?.getDrawable(R.drawable.ic_launcher_background)
    private var bitmap: Bitmap? = null

    private var centerX = 0f
    private var centerY = 0f
    private var bitmapX = 0f
    private var bitmapY = 0f

    override fun draw(canvas: Canvas) {
        // Circles are drawn from the highest index down, so circle 0 is painted last and sits on
        // top.
        for (i in circleCount - 1 downTo 0) {
            canvas.drawCircle(this.centerX, this.centerY, this.radii[i], this.circlePaints[i])
        }
        bitmap?.let {
            canvas.drawBitmap(it, this.bitmapX, this.bitmapY, this.paint)
        }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Without an icon, nothing is laid out or animated.
        icon?.let {
            val width = bounds.width()
            val height = bounds.height()

            centerX = width / 2f
            centerY = height / 2f

            it.bounds = bounds
            try {
                // A failed conversion is only logged, and bitmap keeps its earlier value.
                bitmap = it.toBitmap(width / 2, height / 2)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            // The bitmap is offset by a quarter of the width and a quarter of the height
            bitmapX = centerX - (width / 4f)
            bitmapY = centerY - (height / 4f)

            // For bounds 200 px wide these are 42.5 and 92.5, so a ring starts just inside the 100
            // px icon and grows to nearly fill the width.
            minRadius = 0.85f * width / 4f
            maxRadius = width * 1.85f / 4f

            // Old animators lose their listeners and are paused before being replaced, so they
            // stop writing radii and alphas.
            scaleAnimators.forEach { animator ->
                animator.removeAllUpdateListeners()
                animator.pause()
            }
            alphaAnimators.forEach { animator ->
                animator.removeAllUpdateListeners()
                animator.pause()
            }

            scaleAnimators = (0 until circleCount).map { i ->
                ValueAnimator.ofFloat(minRadius, maxRadius).apply {
                    // Delays of 0, 1250 and 2500 ms split the 3750 ms cycle into thirds, which
                    // keeps the rings evenly spaced.
                    startDelay = 1250L * i
                    duration = 3750L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = AccelerateDecelerateInterpolator()

                    addUpdateListener { animation ->
                        radii[i] = animation.animatedValue as Float
                        invalidateSelf()
                    }
                }
            } as ArrayList<ValueAnimator>

            alphaAnimators = (0 until circleCount).map { i ->
                ValueAnimator.ofInt(maxAlpha, 0).apply {
                    startDelay = 1250L * i
                    duration = 3750L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = AccelerateDecelerateInterpolator()

                    addUpdateListener { animation ->
                        circlePaints[i].alpha = animation.animatedValue as Int
                        invalidateSelf()
                    }
                }
            } as ArrayList<ValueAnimator>

            // The spacing comes from startDelay, not from the order of the start calls.
            for (i in circleCount - 1 downTo 0) {
                scaleAnimators[i].start()
                alphaAnimators[i].start()
            }
        } ?: return
    }

    /**
     * Alpha and colour filter apply only to the bitmap's paint, not to the circle paints.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
