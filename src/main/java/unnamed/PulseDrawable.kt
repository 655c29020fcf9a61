package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class PulseDrawable(color: Int, var maxRadius: Float) : Drawable() {
    private val basePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pulsePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    var radius: Float = 0f
    private val animators: List<ValueAnimator>

    init {
        pulsePaint.color = color
        pulsePaint.alpha = 77 // 0.3 * 255 = 77

        // This animator overwrites maxRadius itself, taking it from its starting value to 0 and
        // back every 1100 ms, so the second circle keeps shrinking and regrowing; each of its
        // updates redraws both circles.
        val maxRadiusAnimator =
            ValueAnimator.ofFloat(maxRadius, 0f).apply {
                duration = 1100
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    maxRadius = it.animatedValue as Float
                    invalidateSelf()
                }
            }

        // Built before either animator starts, so its range still uses the constructor's
        // maxRadius; 40f gives 0 to 40.
        val radiusAnimator =
            ValueAnimator.ofFloat(0f, maxRadius).apply {
                duration = 1100
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    radius = it.animatedValue as Float
                }
            }
        // Both use the same duration and reverse mode but opposite directions, so one circle grows
        // while the other shrinks.
        radiusAnimator.start()
        maxRadiusAnimator.start()
        animators = listOf(radiusAnimator, maxRadiusAnimator)
    }

    /**
     * The animators repeat without end: they stop while the drawable is hidden or its view is
     * detached, so they neither run on nor hold it, and start again when it is shown.
     */
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (changed) animators.forEach { if (visible) it.start() else it.cancel() }
        return changed
    }

    override fun draw(canvas: Canvas) {
        val center = centerX
        val centerY = centerY

        // Expanding pulse circle
        canvas.drawCircle(center, centerY, radius, pulsePaint)

        // Contracting pulse circle
        canvas.drawCircle(center, centerY, maxRadius, pulsePaint)
    }

    override fun setAlpha(alpha: Int) {
        basePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        basePaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The center uses only width and height, so it is measured from the canvas origin; 200x100
     * bounds give (100, 50).
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()
        centerX = width / 2f
        centerY = height / 2f
    }
}
