/*
 * A card with six progress bars, one per counted step, and a description chosen from the count and
 * the reward state. setLoadingState switches between a skeleton look (transparent text,
 * placeholder shapes, no elevation, empty bars) and the normal look. setRewardCounter always
 * leaves the loading look first, then fills one bar per count and sets the description text. Every
 * path through either state resets all six bars to zero, so any fill has to come after the state
 * change.
 */
package au.com.jalreto.ui.home.offers

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutRewardCounterBinding

import unnamed.AnnotatedTextFormatter
import androidx.databinding.DataBindingUtil
import unnamed.loadDimen
import unnamed.loadDrawable
import unnamed.loadString
import unnamed.startSkeleton
import unnamed.stopSkeleton

class RewardCounterView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private var viewBinding: LayoutRewardCounterBinding =
        DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_reward_counter, this, true)
    /**
     * The list order sets which bars fill: a counter of 3 fills bars one, two and three.
     */
    private var progressBars: ArrayList<ProgressBar> = arrayListOf(
        viewBinding.rewardCounterBarOne,
        viewBinding.rewardCounterBarTwo,
        viewBinding.rewardCounterBarThree,
        viewBinding.rewardCounterBarFour,
        viewBinding.rewardCounterBarFive,
        viewBinding.rewardCounterBarSix
    )

    private fun applyLoadingStateToCounter(isLoading: Boolean) {
        if (isLoading) {
            applySkeletonLoader()
        } else {
            removeSkeletonLoader()
        }
    }

    /**
     * The bars are emptied as well as pulsed, so a loading card never shows progress left over
     * from earlier.
     */
    private fun applySkeletonLoader() {
        progressBars.forEach {
            it.progress = 0
            it.startSkeleton(0L)
        }
    }

    private fun removeSkeletonLoader() {
        progressBars.forEach {
            it.progress = 0
            it.stopSkeleton()
        }
    }

    /**
     * The loading look hides the title and description by making their text transparent, and draws
     * rounded rectangles behind them as placeholder shapes. The normal look restores colours, the
     * chevron image and the elevation. It does not restore the description text, which
     * setRewardCounter sets afterwards.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.rewardCounterContainer.elevation = 0f
            with(viewBinding.rewardCounterTitle) {
                setTextColor(Color.TRANSPARENT)
                background = loadDrawable(R.drawable.rounded_rectangle, this)
                startSkeleton(0L)
            }
            with(viewBinding.rewardCounterChevron) {
                setImageDrawable(loadDrawable(R.drawable.rounded_rectangle, this))
                startSkeleton(0L)
            }
            with(viewBinding.rewardCounterDescription) {
                setTextColor(Color.TRANSPARENT)
                // Empties the description so the placeholder shape has no text behind it.
                text = ""
                background = loadDrawable(R.drawable.rounded_rectangle, this)
                startSkeleton(0L)
            }
            applyLoadingStateToCounter(true)
        } else {
            viewBinding.rewardCounterContainer.elevation = loadDimen(R.dimen.spacing_small, this)
            with(viewBinding.rewardCounterTitle) {
                setTextColor(context.getColor(R.color.primaryTextColorInverseWhite))
                background = null
                stopSkeleton()
            }
            with(viewBinding.rewardCounterChevron) {
                setImageDrawable(loadDrawable(R.drawable.chevron, this))
                stopSkeleton()
            }
            with(viewBinding.rewardCounterDescription) {
                setTextColor(context.getColor(R.color.secondaryTextColorLightGray))
                background = null
                stopSkeleton()
            }
            applyLoadingStateToCounter(false)
        }
    }

    /**
     * counter must be between 0 and 6: any value above 6 makes the fill loop index past the six
     * bars and throw. Branches are tried in order and the first match wins. For example, 0 gives
     * text_0; 3 gives text_1 with "3" (6 − 3); 5 gives text_2 with "1"; 6 with no reward ready
     * gives the final text. With 6 and a reward ready, an expiry of 1 day gives expiry_days_1 with
     * "1", 4 days gives expiry_days with "4", and the default 0 gives the plain expiry text.
     */
    fun setRewardCounter(counter: Int, isRewardReady: Boolean, rewardsActivationExpiryDays: Long = 0L) {
        // Must run before the fill loop, because it zeroes every bar; in the reverse order it
        // would clear the bars just filled.
        this.setLoadingState(false)

        for (i in 0 until counter) {
            progressBars[i].progress = 100
        }

        when {
            counter == 0 -> viewBinding.rewardCounterDescription.text = loadString(R.string.reward_counter_text_0, this)
            // Covers counts 1 to 4. The argument is the number of steps still missing out of six,
            // so a count of 2 passes "4".
            counter < 5 -> {
                // A missing resource falls back to empty text
                val text: CharSequence = try {
                    context.getText(R.string.reward_counter_text_1)
                } catch (e: Resources.NotFoundException) {
                    SpannedString("")
                }
                AnnotatedTextFormatter.formatAnnotatedText(
                    context,
                    viewBinding.rewardCounterDescription,
                    text,
                    arrayListOf((6 - counter).toString())
                )
            }
            counter == 5 -> {
                val text: CharSequence = try {
                    context.getText(R.string.reward_counter_text_2)
                } catch (e: Resources.NotFoundException) {
                    SpannedString("")
                }
                AnnotatedTextFormatter.formatAnnotatedText(
                    context,
                    viewBinding.rewardCounterDescription,
                    text,
                    arrayListOf((6 - counter).toString())
                )
            }
            counter == 6 && !isRewardReady -> viewBinding.rewardCounterDescription.text = loadString(R.string.reward_counter_text_3_final, this)
            // Reached only when counter is 6 and the reward is ready, since any higher counter has
            // already thrown in the loop.
            rewardsActivationExpiryDays == 1L -> {
                val text: CharSequence = try {
                    context.getText(R.string.reward_counter_text_expiry_days_1)
                } catch (e: Resources.NotFoundException) {
                    SpannedString("")
                }
                AnnotatedTextFormatter.formatAnnotatedText(
                    context,
                    viewBinding.rewardCounterDescription,
                    text,
                    arrayListOf(rewardsActivationExpiryDays.toString())
                )
            }
            rewardsActivationExpiryDays > 1L -> {
                val text: CharSequence = try {
                    context.getText(R.string.reward_counter_text_expiry_days)
                } catch (e: Resources.NotFoundException) {
                    SpannedString("")
                }
                AnnotatedTextFormatter.formatAnnotatedText(
                    context,
                    viewBinding.rewardCounterDescription,
                    text,
                    arrayListOf(rewardsActivationExpiryDays.toString())
                )
            }
            else -> viewBinding.rewardCounterDescription.text = loadString(R.string.reward_counter_text_expiry, this)
        }
    }
}
