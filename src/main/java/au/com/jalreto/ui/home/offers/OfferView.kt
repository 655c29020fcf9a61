/*
 * Base class for offer card views that pulse child views with alpha animations while loading.
 * Subclasses bind data through update. Each animation from newAnimation is recorded so that
 * cancelLoadingAnimation can cancel and forget it. A generation counter stops delayed starts that
 * were posted before a cancel from starting later.
 */
package au.com.jalreto.ui.home.offers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import au.com.jalreto.domain.models.offers.Offer

abstract class OfferView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)

    /**
     * Holds every animation from newAnimation until cancelLoadingAnimation clears it.
     */
    private val animationList = mutableListOf<Animation>()

    /**
     * Bumped by cancelLoadingAnimation so that delayed starts posted earlier do not run.
     */
    private var loadingGeneration = 0

    fun getAnimations(): MutableList<Animation> {
        return animationList
    }

    abstract fun update(offer: Offer, itemPosition: Int = -1)

    fun cancelLoadingAnimation() {
        // The counter is raised first, so any pending delayed start that captured the old value
        // sees a mismatch and skips itself.
        loadingGeneration++
        getAnimations().forEach {
            it.cancel()
        }
        getAnimations().clear()
    }

    /**
     * Fades from 1.0 to 0.5 alpha over 1000 ms, then reverses and repeats forever, so only cancel
     * stops it.
     */
    open fun newAnimation(): AlphaAnimation {
        val animation = AlphaAnimation(FROM_ALPHA, TO_ALPHA).apply {
            duration = ANIMATION_DURATION
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        getAnimations().add(animation)
        return animation
    }

    /**
     * With startDelay 300 and a cancel at 100 ms, the runnable has captured generation 0 but finds
     * 1, so nothing starts. A zero or negative delay starts at once.
     */
    fun startLoadingAnimation(view: View, startDelay: Long = 0) {
        if (startDelay > 0) {
            val generation = loadingGeneration
            view.postDelayed({
                if (generation == loadingGeneration) {
                    view.startAnimation(
                        newAnimation()
                    )
                }
            }, startDelay)
        } else {
            view.startAnimation(
                newAnimation()
            )
        }
    }

    companion object {
        const val ANIMATION_DURATION = 1000L
        const val FROM_ALPHA = 1.0f
        const val TO_ALPHA = 0.5f
    }
}
