/*
 * Layout listener that animates the reminder card once it has been measured: an entrance followed
 * by an endless bob. The card's measured height sets how far it slides and lifts. After starting
 * the animator set, it removes whatever listener fragment.globalLayoutListener holds from the
 * card's tree observer. Callbacks therefore stop only if that value is this instance.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

import au.com.jalreto.databinding.FragmentPapStartFillingBinding
import au.com.jalreto.ui.home.pap.PapStartFillingFragment

/**
 * Triggers animation on reminder card.
 */
class ReminderCardLayoutListener(
    val fragment: PapStartFillingFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val FPAPP = PapStartFillingFragment.defaultValue
        // Read here because measuredHeight is 0 until the card is measured. With a 300 px card,
        // the card slides in from 300 px below its place.
        val reminderCardHeight =
                (fragment.viewBinding as FragmentPapStartFillingBinding).papStartFillingReminderCard.let { rootView -> rootView.measuredHeight.toFloat() }
            val animSet = AnimatorSet()
            val reminderShowAlphaAnim = ObjectAnimator.ofFloat(
                (fragment.viewBinding as FragmentPapStartFillingBinding).papStartFillingReminderCard,
                View.ALPHA,
                0f,
                1f
            ).apply {
                duration = 200
            }
            val reminderShowYAnim = ObjectAnimator.ofFloat(
                (fragment.viewBinding as FragmentPapStartFillingBinding).papStartFillingReminderCard,
                View.TRANSLATION_Y,
                reminderCardHeight,
                0f
            ).apply {
                duration = 500
                interpolator = OvershootInterpolator()
                // Attached to the slide-in alone, so it fires when that 500 ms slide ends, not
                // when the whole set ends.
                addListener(AnimatorEndListener(fragment, 2))
            }
            // The lift target is 5% of the height, so a 300 px card rises from 0 to -15 px.
            val reminderOffscreenYAnim = ObjectAnimator.ofFloat(
                (fragment.viewBinding as FragmentPapStartFillingBinding).papStartFillingReminderCard,
                View.TRANSLATION_Y,
                0f,
                -0.05f * reminderCardHeight
            ).apply {
                startDelay = 2000
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
            }
            val reminderOnscreenYAnim = ObjectAnimator.ofFloat(
                (fragment.viewBinding as FragmentPapStartFillingBinding).papStartFillingReminderCard,
                View.TRANSLATION_Y,
                -0.05f * reminderCardHeight,
                0f
            ).apply {
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
                // Infinite repeat with reverse mode keeps the card moving between -5% and 0 until
                // it is cancelled, so the set never reaches its end.
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            // Timeline after the 500 ms set delay: slide and fade begin together at 500 ms, and
            // the slide ends at 1000 ms. The lift then waits its own 2000 ms, runs from 3000 to
            // 3400 ms, and the loop begins at 3400 ms.
            animSet.apply {
                startDelay = 500
                play(reminderShowYAnim).with(reminderShowAlphaAnim)
                play(reminderOffscreenYAnim).after(reminderShowYAnim)
                play(reminderOnscreenYAnim).after(reminderOffscreenYAnim)
                start()
            }
            (fragment.viewBinding as FragmentPapStartFillingBinding).run {
                papStartFillingReminderCard.viewTreeObserver.removeOnGlobalLayoutListener(
                    fragment.globalLayoutListener.value as ViewTreeObserver.OnGlobalLayoutListener
                )
            }
    }
}
