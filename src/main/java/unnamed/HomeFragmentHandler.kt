/*
 * Routes the home fragment's callbacks through one function object whose `kind`, fixed at
 * construction, picks the typed handler that the untyped argument is cast to. The handlers cover
 * several jobs: popping to root on a CTA, resetting to the rewards tab, and turning an incoming
 * intent's action or deep-link query into a tab selection, navigation or background load. Others
 * refresh the pay badge after a successful result, render toolbar and collapse state, and store
 * the navigation controller. Every handler works on the fragment's view binding, view model or
 * fragment managers. The toolbar handler creates new instances with kinds 4 and 5 as click
 * listeners, and those instances land in the shared View handler.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.domain.models.notification.BaseNotification
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.models.ActionBarState
import kotlin.jvm.internal.Lambda

/**
 * HomeFragment lambdas.
 */
class HomeFragmentHandler(val homeFragment: HomeFragment, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * The argument must have the type its kind expects, or the cast throws ClassCastException.
     * Kinds 4, 5, 8 and any kind outside 0–9 all reach the View overload, which branches on `kind`
     * again to tell them apart.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> invoke(value as CtaAction?)
            1 -> invoke(value as Unit)
            2 -> invoke(value as Intent?)
            3 -> invoke(value as ResultWrapper<*>)
            4 -> invoke(value as View)
            5 -> invoke(value as View)
            6 -> invoke(value as ActionBarState)
            7 -> invoke(value as Boolean)
            8 -> invoke(value as View)
            9 -> invoke(value as NavigationController)
            else -> invoke(value as View)
        }
    }

    private fun invoke(action: CtaAction?) {
        with(homeFragment) {
            // Any other action, including null, leaves the fragment untouched.
            if (action == CtaAction.PopToRoot) {
                popToRoot()
                // After popping, the nav host in the loyalty container is also removed. This
                // discards the loyalty card stack that the View handler's default branch adds. The
                // null check covers the case where no such host was ever added.
                val navHostFragment = childFragmentManager.findFragmentById(R.id.loyaltyFragmentContainer)
                if (navHostFragment != null) {
                    childFragmentManager.commit {
                        remove(navHostFragment)
                    }
                }
            }
        }
    }

    private fun invoke(unit: Unit) {
        with(homeFragment) {
            // Starts a HomeFragmentLambda body in the fragment's lifecycle scope before the tab is
            // reset. The null and 3 arguments are passed straight to CoroutineLauncher.
            CoroutineLauncher.launch(LifecycleScopes.of(this), null, HomeFragmentLambda(this), 3)
            // Clearing isInitialized before switching to rewards is repeated on the GOTO_REWARDS
            // and "home-rewards" paths, so every way into the rewards tab from here clears it
            // first.
            isInitialized = false
            // Both the view model's selected tab and the bottom navigation are set, so the two
            // stay in step.
            viewModel.selectedTabId.setValue(R.id.tab_rewards)
            viewBinding.homeBottomNav.selectedItemId = R.id.tab_rewards
        }
    }

    /**
     * A null intent does nothing at all, and then intentEvent is not cleared either.
     */
    private fun invoke(intent: Intent?) {
        if (intent != null) {
            with(homeFragment) {
                val intentAction = intent.action
                // An action string that names no enum constant becomes UNKNOWN instead of
                // throwing. A missing action gives null, which maps to -1 and falls through to the
                // deep-link branch.
                val inAppAction = if (intentAction != null) {
                    try {
                        InAppAction.valueOf(intentAction)
                    } catch (e: IllegalArgumentException) {
                        InAppAction.UNKNOWN
                    }
                } else {
                    null
                }
                // Actions are grouped by the enum switch map; anything unmapped is read as a deep link
                when (if (inAppAction != null) HomeFragmentWhenMappings.`$EnumSwitchMapping$0`[inAppAction.ordinal] else -1) {
                    1, 2, 3, 4, 5 -> {
                        val applicationContext = requireContext().applicationContext
                        val notificationManager = NotificationManagerCompat.from(applicationContext)
                        // The "notification_data" extra is optional. Without it, nothing is
                        // tracked or cancelled, but the tab or navigation switch below still runs.
                        val notificationData = intent.getParcelableExtra<BaseNotification>("notification_data")
                        if (notificationData != null) {
                            // Every action in this group except SHOW_FPL_SAVINGS is tracked. The
                            // notification is cancelled by its broadLogId in all cases, so the
                            // entry that opened the screen is dismissed even when it is not
                            // tracked.
                            if (inAppAction != null && inAppAction != InAppAction.SHOW_FPL_SAVINGS) {
                                analytics.track(NotificationEvent(notificationData))
                            }
                            notificationManager.cancel(notificationData.broadLogId)
                        }
                        when (inAppAction) {
                            InAppAction.GOTO_OFFERS -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_offers
                            }
                            InAppAction.GOTO_REWARDS -> {
                                isInitialized = false
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_rewards
                            }
                            InAppAction.GOTO_FPL -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_home
                            }
                            InAppAction.GOTO_MCO -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_payngo
                            }
                            // notificationData may be null here; in that case the bundle carries
                            // null under "fuelPriceSavings".
                            InAppAction.SHOW_FPL_SAVINGS -> {
                                viewModel.setShowSavings(true)
                                val bundle = Bundle().apply {
                                    putParcelable("fuelPriceSavings", notificationData)
                                }
                                navigate(R.id.action_global_fuelForecastFragment, bundle)
                            }
                            else -> {
                            }
                        }
                    }
                    // Each pay-at-pump action first checks the current destination. Navigating is
                    // skipped when that screen is already showing, so a repeated intent does not
                    // push a second copy.
                    6, 7 -> {
                        if (inAppAction == InAppAction.SHOW_PAP_START_FILLING) {
                            val destination = navController.currentDestination
                            if (destination == null || destination.id != R.id.papStartFillingFragment) {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_payngo
                                navController.navigate(R.id.global_action_start_filling, null, null, null)
                            }
                        } else if (inAppAction == InAppAction.SHOW_PAP_DRIVE_AWAY) {
                            val destination = navController.currentDestination
                            if (destination == null || destination.id != R.id.papDriveAwayFragment) {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_payngo
                                navController.navigate(R.id.global_action_drive_away, null, null, null)
                            }
                        }
                    }
                    // Unlike the other launches, this one runs in the view lifecycle owner's
                    // scope. The resolved inAppAction is handed to InAppActionLoader.
                    8, 9, 10, 11 -> {
                        CoroutineLauncher.launch(
                            LifecycleScopes.of(viewLifecycleOwner), null,
                            InAppActionLoader(this, inAppAction, null), 3
                        )
                    }
                    else -> {
                        // Deep-link path: for example, a URI with query action=home-pag selects
                        // the pay tab. A missing URI, a missing parameter or an unlisted value
                        // matches no case and changes nothing.
                        val queryParameter = intent.data?.getQueryParameter("action")
                        when (queryParameter) {
                            "home-offers" -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_offers
                            }
                            "home-rewards" -> {
                                isInitialized = false
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_rewards
                            }
                            "home-fpl" -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_home
                            }
                            "home-pag" -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.tab_payngo
                            }
                            "more-velocity" -> {
                                // Fetches the velocity link on the background dispatcher instead
                                // of switching tabs.
                                CoroutineLauncher.launch(
                                    LifecycleScopes.of(this), AppDispatchers.background,
                                    VelocityLinkLoader(this, null), 2
                                )
                            }
                            "home-more" -> {
                                viewBinding.homeBottomNav.selectedItemId = R.id.homeTabShouldI
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Runs after every non-null intent, whichever branch handled it, so the handled
                // intent does not stay pending in the view model.
                viewModel.intentEvent.value = null
            }
        }
    }

    /**
     * Only a SuccessResult triggers the badge update, and launchWhenStarted holds it until the
     * fragment is at least started. Any other result is ignored.
     */
    private fun invoke(result: ResultWrapper<*>) {
        with(homeFragment) {
            if (result is SuccessResult) {
                LifecycleScopes.of(this).launchWhenStarted(PayngoBadgeUpdater(this, null))
            }
        }
    }

    /**
     * Shared by kinds 4, 5, 8 and any kind above 9.
     */
    fun invoke(view: View) {
        with(homeFragment) {
            when (kind) {
                4 -> {
                    // Kind 4 is the listener the toolbar sets when the up arrow is shown.
                    activity?.onBackPressed()
                }
                5 -> {
                    // Kind 5 is the listener for the toolbar's default logo state.
                    popToRoot()
                }
                8 -> {
                    // Promotes the pending card index to the selected one, then resets pending to
                    // -1. For example, pending 2 sets selectedCardIndex to 2 and leaves pending at
                    // -1.
                    viewModel.selectedCardIndex.value = viewModel.pendingCardIndex
                    viewModel.pendingCardIndex = -1
                }
                else -> {
                    // The default branch adds a loyalty card nav host under the tag
                    // "LoyaltyCardFragment" and puts it on the back stack, so Back undoes it. The
                    // PopToRoot handler removes the same host.
                    childFragmentManager.commit {
                        addToBackStack("LoyaltyCardFragment")
                        replace(
                            R.id.loyaltyFragmentContainer, NavHostFragment.create(R.navigation.navigation_loyalty_card, null),
                            "LoyaltyCardFragment"
                        )
                    }
                }
            }
        }
    }

    private fun invoke(state: ActionBarState) {
        with(homeFragment) {
            // An up-enabled state shows a back arrow wired to a back press (kind 4). Otherwise the
            // default photo is shown, with no content description, wired to pop to root (kind 5).
            if (state.isUpEnabled) {
                viewBinding.homeToolbarLogoImage.setImageResource(R.drawable.ic_arrow_back_black_24dp)
                viewBinding.homeToolbarLogoImage.contentDescription =
                    getString(R.string.cd_main_tab_bar_toolbar_back_button)
                viewBinding.homeToolbarLogoImage.onClick(HomeFragmentHandler(this, 4))
            } else {
                viewBinding.homeToolbarLogoImage.setImageResource(R.drawable.default_user_data_photo)
                viewBinding.homeToolbarLogoImage.contentDescription = null
                viewBinding.homeToolbarLogoImage.onClick(HomeFragmentHandler(this, 5))
            }

            // The next three checks decide whether the title or the velocity logo is visible. A
            // title always wins over the logo. With neither enabled, the logo is hidden and the
            // title keeps whatever visibility it had before.
            if (state.isTitleEnabled) {
                viewBinding.homeToolbarVelocityImage.visibility = View.GONE
                viewBinding.homeToolbarTitleText.text = state.titleString
                viewBinding.homeToolbarTitleText.visibility = View.VISIBLE
            }

            if (!state.velocityLogoEnabled) {
                viewBinding.homeToolbarVelocityImage.visibility = View.GONE
            }

            if (!state.isTitleEnabled) {
                if (state.velocityLogoEnabled) {
                    viewBinding.homeToolbarTitleText.visibility = View.GONE
                    viewBinding.homeToolbarVelocityImage.visibility = View.VISIBLE
                }
            }

            val ctaAction = state.cancelAction

            // A Dismiss cancel action gets HomeBackClickHandler variant 0; every other action gets
            // variant 1. If the toolbar has no cancel button, no listener is set.
            if (ctaAction.action == CtaAction.Dismiss) {
                viewBinding.homeToolbar.findViewById<View>(R.id.homeToolbarCancelButton)?.let {
                    it.onClick(HomeBackClickHandler(this, state, 0))
                }
            } else {
                viewBinding.homeToolbar.findViewById<View>(R.id.homeToolbarCancelButton)?.let {
                    it.onClick(HomeBackClickHandler(this, state, 1))
                }
            }
        }
    }

    private fun invoke(collapsed: Boolean) {
        with(homeFragment) {
            // Collapsed shows the Edit label, a white toolbar and the delete button, and hides the
            // my-card container. Expanded restores the Back label, the gradient background and the
            // card container.
            if (collapsed) {
                viewBinding.homeToolbarCancelButton.text = getString(R.string.edit)
                viewBinding.homeToolbar.setBackgroundColor(Color.WHITE)
                viewBinding.homeToolbarMyCardContainer.visibility = View.GONE
                viewBinding.homeToolbarDeleteButton.visibility = View.VISIBLE
            } else {
                viewBinding.homeToolbarCancelButton.text = getString(R.string.back)
                viewBinding.homeToolbar.background = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_two_step)
                viewBinding.homeToolbarMyCardContainer.visibility = View.VISIBLE
                viewBinding.homeToolbarDeleteButton.visibility = View.GONE
            }
        }
    }

    private fun invoke(navigationController: NavigationController) {
        with(homeFragment) {
            // Stores the controller that the start-filling and drive-away intent branches consult
            // and navigate with.
            this.navController = navigationController
        }
    }

}
