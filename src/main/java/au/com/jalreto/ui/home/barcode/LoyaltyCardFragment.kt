package au.com.jalreto.ui.home.barcode

import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentLoyaltyCardBinding
import unnamed.Analytics
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FragmentTouchListener
import unnamed.InjectingFragmentFactory
import unnamed.LoyaltyCardSwipeListener
import unnamed.LoyaltyCardViewModel
import unnamed.ViewModelFactory2

/**
 * The loyalty card: the barcode of the user's loyalty id. An upward swipe on the card is tracked;
 * the close button goes back.
 */
class LoyaltyCardFragment(
    val viewModelFactory: ViewModelFactory2,
    val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentLoyaltyCardBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int
        get() = R.layout.fragment_loyalty_card

    override val analyticScreenName: String
        get() = "Loyalty Card"

    val viewModel: LoyaltyCardViewModel by viewModels { viewModelFactory }

    lateinit var gestureDetector: GestureDetector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gestureDetector = GestureDetector(requireContext(), LoyaltyCardSwipeListener(fragment = this))
        viewBinding.myCardContainer.setOnTouchListener(FragmentTouchListener(this, 0))

        viewBinding.userProfile = viewModel.userProfile
        viewBinding.loadingVisibility = viewModel.loadingVisibility
        viewBinding.myCardCloseText.setOnClickListener { findNavController().navigateUp() }
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
