/*
 * Hosts the app's navigation graph and routes what reaches the activity into it or into the home
 * view model. onCreate finds the NavController, subscribes to home activity events, error messages
 * and bonus offer events, then handles the launch intent; onNewIntent handles later intents the
 * same way. Results for request 555 go to the home view model, while failed wallet results raise a
 * dialog and an event. initContent sets the start graph and then pops the back stack or rebuilds
 * the task from a deep link. The error navigations pick their nav options by the kind of failure.
 */
package au.com.jalreto.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.AnimRes
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.databinding.ActivityMainBinding
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.domain.models.payment.GooglePayActivityResult
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeViewModel
import com.google.android.gms.maps.GoogleMap
import unnamed.ActionMainToErrorFragment
import unnamed.ActivityViews
import unnamed.AddToWalletFailureEvent
import unnamed.AlertDialogBuilder
import unnamed.BaseNavActivity
import unnamed.BonusOfferEventHandler
import unnamed.BonusOfferViewModel
import unnamed.BundleUtils
import unnamed.CompositeReporter
import unnamed.ErrorManager
import androidx.navigation.NavDeepLinkRequest as DeepLinkRequest
import unnamed.ErrorDialogArgs
import unnamed.HomeEventHandler
import unnamed.MapAwareFragment
import unnamed.NavController2
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import unnamed.NavGraphUtils
import androidx.navigation.NavOptions
import unnamed.NavViewLambdas
import unnamed.ObserverAdapter
import unnamed.ShowTermsCondDirections
import unnamed.ViewBindingDelegate
import unnamed.activity
import unnamed.backStackCount
import unnamed.currentDestination
import unnamed.deepLinkHandled
import unnamed.f
import unnamed.findDestination
import unnamed.isSiteFailure
import unnamed.requireGraph

internal class MainActivity : BaseNavActivity(), MapAwareFragment {

    /**
     * Collects the AddToWalletFailureEvent pushed by onActivityResult when a wallet result is a
     * failure.
     */
    private val messageQueue = CompositeReporter()

    /**
     * The site id the shop opens with when neither a beacon nor a geofence gave one; null lets the
     * shop choose.
     */
    var loadParticipatingStoreDefaultSiteId: String? = null

    private val viewBinding: ActivityMainBinding by ViewBindingDelegate(R.layout.activity_main)

    // Delegates to the current fragment of the nav host when it provides a map
    override val map: GoogleMap? get() {
        // Reads the first child fragment of the nav host. The as cast throws if the container
        // holds another fragment type, and a first child that is not MapAwareFragment gives a null
        // map.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.navigation_host_container
        ) as NavHostFragment
        val mapAwareFragment =
            navHostFragment.childFragmentManager.fragments[0] as? MapAwareFragment
        return mapAwareFragment?.map
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result for request code 555, success or not, is wrapped with its data and posted
        // to the home view model's Google Pay result.
        if (requestCode == 555) {
            homeViewModel.googlePayResult.setValue(GooglePayActivityResult(
                    requestCode,
                    resultCode,
                    data))
        }

        if (requestCode == 1000) {
            // Only result codes other than RESULT_OK (-1) and RESULT_CANCELED (0) count as
            // failures. For example, a result of 1 shows the wallet error dialog and pushes the
            // failure event, while a cancel shows nothing.
            val isError = resultCode != RESULT_OK && resultCode != RESULT_CANCELED

            if (isError) {
                showErrorDialog(
                        title = R.string.error_wallet_title
                        ,message = getString(R.string.error_wallet_message)
                )
                messageQueue.push(AddToWalletFailureEvent.INSTANCE)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the OK button is the only way to close it.
     */
    private fun showErrorDialog(title: Int, message: String) {
        AlertDialogBuilder(this).create().apply {
            setTitle(title)
            setMessage(message)
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.photo_ok)) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
            show()
        }
    }

    /**
     * Activity-scoped view models obtained with viewModels(), so they survive configuration
     * changes and keep values such as the last error message across recreation.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val appViewModel: BonusOfferViewModel by viewModels()

    override fun onBackPressed() {
        // Back navigation only goes through while the home view model allows it
        if (homeViewModel.isBackEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        viewBinding.executePendingBindings()
        // Find the nav controller set on the nav host view or one of its parents
        val view = ActivityViews.requireViewById(this, R.id.navigation_host_container)
        // generateSequence stops once the parent lookup yields null, and the first view carrying a
        // NavController wins. Having none is fatal because every later navigation call uses
        // navController.
        navController = generateSequence(view, NavViewLambdas.VIEW_PARENT)
            .mapNotNull(NavViewLambdas.VIEW_NAV_CONTROLLER)
            .firstOrNull()
            ?: throw IllegalStateException(
                "Activity $this does not have a NavController set on ${R.id.navigation_host_container}"
            )

        homeViewModel.activityEvent.f(this, ObserverAdapter(3, HomeEventHandler(this, 9)))
        // The errors the screens display (ErrorManager's queue) go to the error screen as well,
        // each once: the last one, shown before the activity was recreated, is not shown again.
        val shownError = homeViewModel.errorMessages.value
        // The check is by identity (!==), so an error object that merely equals the earlier one is
        // still shown.
        homeViewModel.errorMessages.f(this, ObserverAdapter(3) { if (it !== shownError) HomeEventHandler(this, 9)(it) })

        // The launch intent goes through the same path as intents delivered later to onNewIntent.
        handleIntent(intent)

        appViewModel.offerEvents.observe(this, ObserverAdapter(3, BonusOfferEventHandler.INSTANCE))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The graph must be set before initOrDeeplink, which reads the back stack and current
     * destination of that graph.
     */
    override fun initContent() {
        this.intent = null

        val navGraphId = R.navigation.navigation_start
        navController.setGraph(navGraphId)

        initOrDeeplink()
    }


    private fun initOrDeeplink() {
        // Up navigation: restarts the task on the parent destination when started from a deep link,
        // otherwise pops the back stack
        if (navController.backStackCount() == 1) {
            val activity = navController.activity
            // Without deep link ids in the extras, the loop climbs through parent graphs and stops
            // at the first graph whose start destination is not the node just left. If every level
            // is a start destination, nothing happens. Example: current D in graph G whose start
            // is S opens G in a fresh task; if D were S, the search moves on to G's parent.
            if (activity?.intent?.extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                var dest: NavDestination = navController.currentDestination()!!
                var graph: NavGraph? = dest.parent
                while (graph != null) {
                    if (graph.startDestinationId != dest.id) {
                        val args = Bundle()
                        if (activity != null) {
                            // Send the original deep link intent to the deep link
                            val originalLink = activity.intent
                            // Only an intent carrying a data URI is forwarded, together with the
                            // arguments the graph matches from it, with destination defaults
                            // filled in.
                            if (originalLink?.data != null) {
                                args.putParcelable(
                                    "android-support-nav:controller:deepLinkIntent",
                                    activity.intent)
                                // Include any arguments matched from the deep link
                                val currentInput = navController.graph!!.matchDeepLink(
                                    DeepLinkRequest(activity!!.intent))
                                if (currentInput?.matchingArgs != null) {
                                    args.putAll(
                                        currentInput.destination.addInDefaultArgs(currentInput.matchingArgs))
                                }
                            }
                        }
                        val deepLinkBuilder = navController.createDeepLink()
                        deepLinkBuilder.setDestination(graph.id, null)
                        deepLinkBuilder.setArguments(args)
                        // The new task stack replaces this one, so this activity finishes and the
                        // method returns at once.
                        deepLinkBuilder.createTaskStackBuilder().startActivities()
                        activity?.finish()
                        return
                    }
                    dest = graph
                    graph = dest.parent
                }
                return
            } else if (navController.deepLinkHandled) {
                val intent = activity!!.intent
                val ids = intent.extras!!.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    .asList().toMutableList()
                val args = intent.extras!!
                    .getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                var topDestId = ids.removeLast()
                // Drop the arguments of the removed top destination
                var topDestArgs: Bundle? = args?.removeLast()
                // A deep link with a single id has nothing below its top to rebuild, so nothing
                // happens.
                if (ids.isNotEmpty()) {
                    val graphCheck: NavDestination? =
                        NavController2.findDestination(navController.requireGraph(), topDestId)
                    // A graph id stands for its start destination, which is what the controller
                    // would be showing.
                    if (graphCheck is NavGraph) {
                        topDestId = NavGraphUtils.findStartDestination(graphCheck).id
                    }
                    // The stack is rebuilt only while the top deep link destination is still
                    // current. Example: ids [A, B, C] with C showing start a new task with A then
                    // B, each with the bundle at its index, plus the original intent and its saved
                    // extras as shared arguments.
                    if (navController.currentDestination()?.id == topDestId) {
                        val deepLinkBuilder = navController.createDeepLink()
                        val mergeArgs = BundleUtils.bundleOf(
                            "android-support-nav:controller:deepLinkIntent" to intent)
                        val previousBundle: Bundle? = intent.extras!!
                            .getBundle("android-support-nav:controller:deepLinkExtras")
                        if (previousBundle != null) {
                            mergeArgs.putAll(previousBundle)
                        }
                        deepLinkBuilder.setArguments(mergeArgs)
                        ids.forEachIndexed { index, id ->
                            topDestArgs = args?.get(index)
                            deepLinkBuilder.addDestination(id, topDestArgs)
                        }
                        deepLinkBuilder.createTaskStackBuilder().startActivities()
                        activity.finish()
                    }
                }
            }
        } else {
            navController.popBackStack()
        }

    }

    /**
     * Navigates to the error screen without transition animations.
     */
    /**
     * Writes an app error raised by one of the activity's jobs to the error log (when the error
     * asks to be logged).
     */
    fun logAppError(error: SvLogger) = errorManager().logError(error, false)

    /** The same for a network error. */
    fun logNetworkError(error: SvLogger) = errorManager().logError(error, false)

    /**
     * Reaches the ErrorManager through the application's component. Both casts throw if the
     * application or the provided object is of another type.
     */
    private fun errorManager(): ErrorManager = (applicationContext as JalreTo).component.value.sharedStateProvider.get() as ErrorManager

    /**
     * Opens the error dialog destination with no transition animations for either kind of failure.
     */
    fun navigateToError(error: SvLogger) {
        var navOpts = buildErrorNavOptions(error)
        navigateTo(ErrorDialogArgs(error), navOpts)
    }

    /**
     * Navigates to the error screen with enter and pop exit animations,
     * unless the error is a site failure.
     */
    fun navigateToErrorAnimated(error: SvLogger) {
        var navOpts = buildErrorNavOptions(error, enterAnim = R.anim.slide_in_bottom, exitAnim = R.anim.slide_out_bottom)
        navigateTo(ActionMainToErrorFragment(error), navOpts)
    }

    /**
     * Both error navigations use this. A site failure pops back to and including main_nav_graph
     * and ignores the animations passed in. Any other error keeps the graph's start destination
     * and applies only the enter and pop exit animations, with -1 meaning none. Example:
     * navigateToErrorAnimated for a non-site failure slides in from the bottom and slides out on
     * pop.
     */
    private fun buildErrorNavOptions(error: SvLogger, @AnimRes enterAnim: Int? = null, @AnimRes exitAnim: Int? = null): NavOptions {
        return if (error.cause.isSiteFailure()) {
            // Site failures pop up to a fixed destination, inclusive, without animations
            NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setRestoreState(false)
                    .setPopUpTo(R.id.main_nav_graph, true, false)
                    .setEnterAnim(-1)
                    .setExitAnim(-1)
                    .setPopEnterAnim(-1)
                    .setPopExitAnim(-1)
                    .build()
        } else {
            // Pop up to the start destination of the graph
            NavOptions.Builder()
                    .setLaunchSingleTop(false)
                    .setRestoreState(false)
                    .setPopUpTo(navController.requireGraph().startDestinationId, false, false)
                    .setEnterAnim(enterAnim ?: -1)
                    .setExitAnim(-1)
                    .setPopEnterAnim(-1)
                    .setPopExitAnim(exitAnim ?: -1)
                    .build()
        }
    }

    /**
     * Action names not in InAppAction become UNKNOWN, and an intent without an action skips the
     * switch. Every intent except SHOW_TERMS_COND is then posted to the home view model's
     * intentEvent. Example: an unrecognised action maps to UNKNOWN and is posted.
     */
    private fun handleIntent(intentExtras: Intent?) {
        intentExtras?.let {
            val action = intentExtras.action?.let { actionName ->
                try {
                    InAppAction.valueOf(actionName)
                } catch (e: IllegalArgumentException) {
                    InAppAction.UNKNOWN
                }
            }
            action?.apply {
                when (this) {
                    InAppAction.SHOW_TERMS_COND -> {
                        val termsData =
                            intentExtras.getParcelableExtra<UserTermsCond>(
                                "termsCondData")
                        val actionName: InAppAction? = intentExtras.getStringExtra(
                            "inAppAction")?.let { inAppAction ->
                            InAppAction.valueOf(inAppAction)
                        }
                        // Without termsCondData nothing opens, yet the early return still keeps
                        // the intent from being posted. A missing inAppAction extra becomes
                        // UNKNOWN.
                        termsData?.let { termsCond ->
                            val destination = ShowTermsCondDirections(
                                termsCond, actionName ?: InAppAction.UNKNOWN)
                            navigateTo(destination, null)
                        }
                        return
                    }
                    else -> Unit
                }
            }
            homeViewModel.intentEvent.setValue(intentExtras)
        }
    }
}
