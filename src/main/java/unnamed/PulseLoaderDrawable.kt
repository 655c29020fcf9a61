/*
 * Draws a pulsing loader: three circles grow from a minimum to a maximum radius while fading,
 * offset in time, with a logo bitmap drawn over their centre. onBoundsChange derives every size
 * from the bounds and replaces the animators; each animator carries an IndicatorAnimationListener
 * for its dot index, and draw reads radii and the dot paints. Nothing is sized or animated until
 * bounds are set and the logo drawable exists.
 */
package unnamed

import androidx.core.graphics.drawable.toBitmap
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import au.com.jalreto.R

class PulseLoaderDrawable(context: FragmentActivity?, val size: Int) : Drawable() {

    var minRadius = 0f
    var maxRadius = 0f
    var centerX = 0f
    var centerY = 0f
    var logoLeft = 0f
    var logoTop = 0f
    val dotCount = 3
    val maxAlpha = 255
    /**
     * Filled while minRadius is still 0, so all three dots start at zero radius; later changes to
     * minRadius do not update this list.
     */
    val radii = mutableListOf(minRadius, minRadius, minRadius)

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Created on first draw. draw casts it to a list and takes a Paint at each dot index, so it
     * must hold at least dotCount Paint objects.
     */
    val dotPaints: Lazy<Any?> = lazy { DispatchLambda3(this, 16).invoke() }

    var sizeAnimators: ArrayList<ValueAnimator> = arrayListOf()
    var alphaAnimators: ArrayList<ValueAnimator> = arrayListOf()
    val logoDrawable = context?.getDrawable(R.drawable.ic_loader_logo)

    var logo: Bitmap? = null

    override fun draw(canvas: Canvas) {
        // Drawn from the last dot to the first, so dot 0 is painted on top.
        for (i in dotCount - 1 downTo 0) {
            canvas.drawCircle(centerX, centerY, radii[i], (dotPaints.value as List<*>)[i] as Paint)
        }
        // Without a logo, draw returns once the circles are drawn.
        canvas.drawBitmap(logo ?: return, logoLeft, logoTop, paint)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Without the drawable resource, no centre, logo, radii or animators are set up.
        val tmpDrawable = logoDrawable ?: return

        val w = bounds.width()
        val h = bounds.height()

        centerX = w / 2f
        centerY = h / 2f

        tmpDrawable.bounds = bounds

        try {
            // The logo is half the bounds in each dimension; zero-sized bounds make toBitmap throw
            // IllegalArgumentException, which is reported and leaves the previous logo in place.
            logo = tmpDrawable.toBitmap(w / 2, h / 2)
        } catch (e: IllegalArgumentException) {
            CrashReporter.report()
        }

        val quarterWidth = w / 4f

        logoLeft = centerX - quarterWidth
        // The logo is centred on both axes. For 200x200 bounds it is 100x100 at (50, 50).
        logoTop = centerY - h / 4f

        // For a width of 200, minRadius is 42.5 and maxRadius is 92.5.
        minRadius = 0.85f * w / 4f
        maxRadius = w * 1.85f / 4f



        // Old animators are detached and paused before they are replaced, so repeated bounds
        // changes do not leave earlier animators updating.
        sizeAnimators.forEach {
            it.removeAllUpdateListeners()
            it.pause()
        }
        alphaAnimators.forEach {
            it.removeAllUpdateListeners()
            it.pause()
        }

        sizeAnimators = ArrayList<ValueAnimator>().apply {
            for (i in 0 until dotCount) {
                add(ValueAnimator.ofFloat(minRadius, maxRadius).apply {
                    // Each dot starts 1250 ms after the one before it, and a cycle lasts 3750 ms,
                    // so the three pulses stay a third of a cycle apart.
                    startDelay = i * 1250L
                    duration = 1250L * 3
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(IndicatorAnimationListener(i, this@PulseLoaderDrawable, 1))
                })
            }
        }
        alphaAnimators = ArrayList<ValueAnimator>().apply {
            for (i in 0 until dotCount) {
                // Alpha falls from 255 to 0 with the same timing as the radius, so each ring fades
                // out as it reaches maxRadius.
                add(ValueAnimator.ofInt(maxAlpha, 0).apply {
                    startDelay = i * 1250L
                    duration = 1250L * 3
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(IndicatorAnimationListener(i, this@PulseLoaderDrawable, 0))

                })
            }
        }

        for (i in dotCount - 1 downTo 0) {
            sizeAnimators[i].start()
            alphaAnimators[i].start()
        }
    }

    /**
     * Alpha and colour filter go to paint, which draw uses only for the logo bitmap.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter

    }

}
