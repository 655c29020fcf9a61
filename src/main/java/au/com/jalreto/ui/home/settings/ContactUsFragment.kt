/*
 * Lists six contact topics and sends each tap either to an in-app feedback screen or to
 * contactSupport, depending on a config flag. onResume sets the shared action bar to the Contact
 * Us title with a dismiss action and shows it. Every button calls openContactOption with its own
 * analytics label and feedback category. That method reads the user detail from the navigation
 * arguments and checks isFeatureEnabled, which is read once from ConfigLocalDataSource and then
 * cached.
 */
package au.com.jalreto.ui.home.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentContactUsBinding
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppFragmentFactory
import unnamed.AppInjector
import unnamed.BaseInjectedFragment
import unnamed.ConfigLocalDataSource
import unnamed.ContactUsFragmentArgs
import unnamed.ContactUsFragmentDirections
import unnamed.ErrorManager
import unnamed.ViewModelFactory
import unnamed.contactSupport
import unnamed.newCoroutineScope
import unnamed.onClick

class ContactUsFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AppInjector,
    val configLocalDataSource: ConfigLocalDataSource
) :
    BaseInjectedFragment<FragmentContactUsBinding>(
        errorManager,
        fragmentFactory,
        androidInjector
    ) {

    override val analyticScreenName = "Contact Us"

    override val layoutId = R.layout.fragment_contact_us

    /**
     * This view model is activity-scoped, so the action bar state set here is shared with the host
     * and with other fragments that use HomeViewModel.
     */
    private val viewModel by activityViewModels<HomeViewModel> { viewModelFactory }

    private val navArgs: ContactUsFragmentArgs by navArgs()

    /**
     * Read on first access only; the cached value is kept for the life of this fragment instance.
     */
    private val isFeatureEnabled by lazy { configLocalDataSource.isPayAndGoEnabled }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            updateActionBarState(
                ActionBarState(
                    true,
                    true,
                    getString(R.string.contact_us),
                    cancelAction = ActionBarAction(
                        action = CtaAction.Dismiss
                    )
                )
            )

            showActionBar(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touching the lazy inside the launched coroutine initialises the flag there, so a later
        // tap reuses the cached value instead of reading the config first.
        newCoroutineScope().launch {
            isFeatureEnabled
        }

        viewBinding.run {
            // All six options share the "Contact Us Options" analytics category; only Pay & Go
            // ("payandgo") and Account ("account") use a feedback category other than "general".
            missedFuelDiscountButton.onClick {
                openContactOption(
                    analyticsLabel = "Missed Fuel Discount",
                    analyticsCategory = "Contact Us Options",
                    feedBackCategory = "general"
                )
            }

            fuelPriceLockButton.onClick {
                openContactOption(
                    analyticsLabel = "Fuel Price Lock",
                    analyticsCategory = "Contact Us Options",
                    feedBackCategory = "general"
                )
            }

            offersButton.onClick {
                openContactOption(
                    analyticsLabel = "Offers",
                    analyticsCategory = "Contact Us Options",
                    feedBackCategory = "general"
                )
            }

            payAndGoButton.onClick {
                openContactOption(
                    analyticsLabel = "Pay & Go",
                    analyticsCategory = "Contact Us Options",
                    feedBackCategory = "payandgo"
                )
            }

            accountButton.onClick {
                openContactOption(
                    analyticsLabel = "Account",
                    analyticsCategory = "Contact Us Options",
                    feedBackCategory = "account"
                )
            }

            otherButton.onClick {
                openContactOption(
                    analyticsLabel = "Other",
                    analyticsCategory = "Contact Us Options",
                    feedBackCategory = "general"
                )
            }
        }
    }

    private fun openContactOption(
        analyticsLabel: String,
        analyticsCategory: String,
        feedBackCategory: String
    ) {
        val userDetail = navArgs.userDetail

        // For example, tapping Account with the flag on opens feedback with the category
        // "account". With the flag off, the feedback category is unused and contactSupport gets
        // "Account" and "Contact Us Options".
        if (isFeatureEnabled) {
            navigate(
                ContactUsFragmentDirections.openFeedback(userDetail, feedBackCategory)
            )
        } else {
            contactSupport(analyticsLabel, analyticsCategory)
        }
    }

}
