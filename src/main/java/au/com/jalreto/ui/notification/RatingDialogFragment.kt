/*
 * Shows a rating dialog and reports its use. While its view exists, HomeViewModel's rating-visible
 * flag stays true: it is set in onViewCreated and cleared in onDestroyView. A SHOWN event is
 * tracked when the view is created. Each button tracks its own event and navigates through
 * RatingNavDirections with LIKE or DISLIKE.
 */
package au.com.jalreto.ui.notification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelRatingBinding
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.Analytics
import unnamed.BaseBindingDialogFragment
import unnamed.RatingEvents
import unnamed.ViewModelFactory2
import unnamed.setDialogSize
import unnamed.setThrottledClickListener

class RatingDialogFragment(
    val viewModelFactory: ViewModelFactory2,
    private val analytics: Analytics
) : BaseBindingDialogFragment<FragmentFuelRatingBinding>() {

    override val layoutId: Int = R.layout.fragment_fuel_rating

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    /**
     * Sizing is left to the setDialogSize extension.
     */
    override fun applyDialogSize() = setDialogSize()
    override fun onDestroyView() {
        // Cleared before the base teardown, whichever way the dialog goes away.
        homeViewModel.setRatingVisible(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.setRatingVisible(true)
        analytics.track(RatingEvents.SHOWN)
        viewBinding.ratingPositiveButton.setThrottledClickListener {
            analytics.track(RatingEvents.POSITIVE)
            // The positive event is tracked before navigating with LIKE.
            RatingNavDirections(LIKE).navigate(this@RatingDialogFragment)
        }

        viewBinding.ratingNegativeButton.setThrottledClickListener {
            analytics.track(RatingEvents.NEGATIVE)
            // The negative event is tracked before navigating with DISLIKE.
            RatingNavDirections(DISLIKE).navigate(this@RatingDialogFragment)
        }
    }
}
