/*
 * A header for the activated rewards list that switches between a loading look and a loaded look.
 * showStatus treats a LoadingResult as loading: it puts a shimmer on the title loader, hides the
 * counter and shows the loading group. Any other ResultWrapper is read as a nullable Int count.
 * That count decides whether the counter appears, and the shimmer is removed.
 */
package au.com.jalreto.ui.home.loyalty.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewActivatedRewardsHeaderBinding
import unnamed.LoadingResult
import unnamed.ResultWrapper
import unnamed.loadDrawable
import unnamed.startLoadingAnimation
import unnamed.stopLoadingAnimation

class ActivatedRewardHeaderView(context: Context, attrs: AttributeSet?): FrameLayout(context,
    attrs, 0
){

    private val binding: ViewActivatedRewardsHeaderBinding =
        ViewActivatedRewardsHeaderBinding.inflate(context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    fun showStatus(status: ResultWrapper<*>) {
        if (status is LoadingResult<*>) {
            binding.activatedRewardsHeaderTitleLoader.apply {
                foreground = loadDrawable(R.drawable.shimmer, this)
                startLoadingAnimation(0L)
            }
            binding.activatedRewardsCounter.visibility = View.GONE
            binding.loadingGroup.visibility = View.VISIBLE
            // INVISIBLE hides the loaded group while keeping its layout space, unlike GONE.
            binding.nonLoadingGroup.visibility = View.INVISIBLE
        } else {
            val counterView = binding.activatedRewardsCounter
            // The value must be an Int or null; any other type makes this cast throw.
            val data = status.value as Int?
            if (data != null && data > 0) {
                counterView.visibility = View.VISIBLE
                counterView.text = "$data"
            } else {
                counterView.visibility = View.GONE
            }
            binding.activatedRewardsHeaderTitleLoader.apply{
                // This clears the shimmer drawable that the loading branch placed in the
                // foreground.
                foreground = null
                stopLoadingAnimation()
            }
            binding.loadingGroup.visibility = View.INVISIBLE
            binding.nonLoadingGroup.visibility = View.VISIBLE
        }
    }
}
