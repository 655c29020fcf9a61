/*
 * Hosts a React Native shopping view for one store and links it to native payment, navigation and
 * dialog handling. onCreate creates the Adyen 3DS2 component and its observers, which live as long
 * as the fragment, and subscribes to the shared 3DS result events and the dialog events.
 * onViewCreated pushes the store arguments, customer details and config values to the React view
 * as initial properties. It then connects the fragment-scoped CheckoutViewModel (shopViewModel)
 * and the activity-scoped EventViewModel (checkoutViewModel) in both directions. onResume and
 * onPause pass host lifecycle changes to the activity's React delegate, and onResume fetches the
 * camera provider that onDestroyView later unbinds.
 */
package au.com.jalreto.ui.home.mco

import androidx.core.content.ContextCompat

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoShopBinding
import au.com.jalreto.ui.home.HomeViewModel
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.facebook.react.ReactDelegate
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.BaseInjectedFragment
import unnamed.ComponentFactory2
import unnamed.CustomDialogFragment
import unnamed.CheckoutViewModel
import unnamed.FragmentInjector
import unnamed.DialogFactoryProvider
import unnamed.DialogFactoryProviderImpl
import unnamed.ErrorManager
import unnamed.EventShopAndGoService
import unnamed.EventViewModel
import unnamed.FeedbackAlertDialogEvent
import unnamed.MainFragmentFactory
import unnamed.McoShopFragmentArgs
import unnamed.McoShopObserver
import unnamed.DependencyScope
import unnamed.PendingPaymentResult
import unnamed.ReactNativeViewFactory
import unnamed.StandardDialog
import unnamed.ViewModelFactory
import unnamed.createDialog
import unnamed.trackScreen
import unnamed.BackendUrls

class McoShopFragment @Inject constructor(private val viewModelFactory: ViewModelFactory, private val dialogFactoryProvider : DialogFactoryProvider,
                                          val errorManager: ErrorManager, private val payProvider : ComponentFactory2,
                                          fragmentFactory : MainFragmentFactory,
                                          androidInjector : FragmentInjector,
                                          private val analytics : AnalyticsTracker
) : BaseInjectedFragment<FragmentMcoShopBinding>(errorManager, fragmentFactory, androidInjector){

    override val analyticScreenName: String = "MCO Shop"

    /**
     * Must be assigned before checkoutViewModel emits a pending event, because that observer reads
     * it and reading an unassigned lateinit throws.
     */
    lateinit var pendingResult: PendingPaymentResult

    /** Where the screen's callbacks find the kind of dialog they build. */
    val dependencyScope = DependencyScope()
    /**
     * shopViewModel belongs to this fragment, while homeViewModel and checkoutViewModel come from
     * the activity, so their state outlives this screen and is shared with sibling fragments.
     */
    val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    val shopViewModel by viewModels<CheckoutViewModel> { viewModelFactory }
    val checkoutViewModel by activityViewModels<EventViewModel> { viewModelFactory }

    private lateinit var storeLocator : ImageAnalysis
    private lateinit var preview : Preview
    /**
     * Set true when finishEvents fires; onDestroyView uses it to choose between removing the React
     * view and destroying the React host.
     */
    var reactViewAttached = false

    override val layoutId: Int = R.layout.fragment_mco_shop
    /**
     * navArgs throws if the fragment was opened without arguments.
     */
    private val storeData by navArgs<McoShopFragmentArgs>()
    /**
     * Assigned only in onResume and read in onDestroyView, which therefore relies on onResume
     * having run at least once.
     */
    private lateinit var cameraProviderFuture : ListenableFuture<ProcessCameraProvider>
    private lateinit var executor : ExecutorService
    var isInitialized = false

    lateinit var threeDSTwoComponent : Adyen3DS2Component

    /**
     * The React delegate of the hosting activity.
     */
    private val reactDelegate: ReactDelegate
        get() = (requireActivity() as ReactNativeViewFactory).delegate

    override fun onCreate(bundle : Bundle?) {
        super.onCreate(bundle)
        executor = Executors.newSingleThreadExecutor()
        isInitialized = false

        // Created in onCreate with the fragment as owner, so these observers survive view
        // recreation. They are removed explicitly in onDestroy.
        threeDSTwoComponent =  payProvider.createComponent(this)
        threeDSTwoComponent.observe(this, Observer {})
        threeDSTwoComponent.observeErrors(this, Observer {})
        // The challenge's action data and errors go to the checkout (McoShopObserver).
        threeDSTwoComponent.observe(this, McoShopObserver(this, 0)::onChanged)
        threeDSTwoComponent.observeErrors(this, McoShopObserver(this, 1)::onChanged)

        // Observed with the fragment rather than its view as owner, so a 3DS result can show the
        // blocking dialog even while no view exists.
        HomeViewModel.ThreeDSResultEvent.observe(this, {
            showBlockingDialog()
        })

        HomeViewModel.ThreeDSNoResultEvent.observe(this, {
            // isVisible is false when the fragment is hidden or has no attached view, so the
            // screen is tracked only while it is actually shown.
            if (isVisible){
                trackScreen(analyticScreenName)
            }
        })

        shopViewModel.dialogEvents.observe(this, {
            showMessageDialog(it)
        })
    }

    override fun onDestroyView() {
        // Only one branch runs: after finishEvents only the React view is removed, otherwise the
        // whole React host is destroyed.
        if(reactViewAttached){
            reactViewAttached = false
            viewBinding.mcoShopReactView.removeReactView()
        }
        else {
            // Unmounts the React root view, drops it and destroys the host.
            reactDelegate.onHostDestroy()
        }

        // get() blocks until the provider is ready; unbindAll then releases every camera use case
        // bound to that provider.
        cameraProviderFuture.get().unbindAll()


        super.onDestroyView()
    }

    override fun onDestroy() {
        threeDSTwoComponent.removeObservers(this)
        threeDSTwoComponent.removeErrorObservers(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Keeps the React host's lifecycle in step with this fragment's; onResume does the
        // reverse.
        reactDelegate.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        reactDelegate.onHostResume()
        homeViewModel.setResumed(false)

        // A new future is fetched on every resume, replacing the previous reference, and that
        // latest one is what onDestroyView unbinds.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewModel = shopViewModel


        val shopId = storeData.storeId
        val shopName = storeData.storeName

        analytics.trackEvent(EventShopAndGoService("start_shopping", storeId = shopId, storeLocation = shopName))

        with(viewBinding.mcoShopReactView) {

            val userId = shopViewModel.customerId
            val customerEmail = shopViewModel.emailAddress
            val config = shopViewModel.mobileCheckOutConfig
            val toastDuration = config.toastDuration
            val crossSellDuration = config.crossSellDuration
            val captureTimeout = config.scanTimeout

            // Every key below is set before pushAppProperties is called, so the React side
            // receives all of them together.
            val properties = appProperties
            properties.putString("apiBaseUrl", BackendUrls.resolve("https://api.shop.example/"))
            properties.putInt("toastDuration", toastDuration)
            properties.putInt("crossSellDuration", crossSellDuration)
            properties.putString("returnUrl", "adyencheckout://shopapp.example")
            properties.putInt("scanTimeout", captureTimeout)
            properties.putString("customerEmail", customerEmail)
            properties.putString("customerId", userId)
            properties.putString("storeName", shopName)
            properties.putString("storeId", shopId)
            properties.putString("path", "Scan")
            // path and walletState are fixed starting values; later wallet changes reach
            // shopViewModel through collectWalletState.
            properties.putString("walletState", "UNAVAILABLE")


            pushAppProperties()
        }

        // Tied to the view lifecycle and enabled when added, so while the view exists back presses
        // go to shopViewModel instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            shopViewModel.onBackPressed()
        }

        // Each step the view model emits is fed back into its own onEvent.
        shopViewModel.stepLiveData.observe(viewLifecycleOwner, {
            shopViewModel.onEvent(it)
        })

        // Results flow from the activity-scoped view model into shopViewModel, and checkoutEvents
        // below flow the other way.
        checkoutViewModel.uiResults.observe(viewLifecycleOwner,  { event ->
            shopViewModel.uiResultsReceived(event)
        })

        checkoutViewModel.pendingEvents.observe(viewLifecycleOwner, { event ->
            pendingResult.success(event)
        })

        // Each checkout event starts the payment flow through the component factory, together with
        // the store arguments.
        shopViewModel.checkoutLiveData.observe(viewLifecycleOwner, { event ->
            payProvider.navigateToCheckout(this, storeData, event)
        })

        payProvider.collectWalletState(this) { walletState ->
            shopViewModel.onWalletStateChanged(walletState)
        }

        shopViewModel.checkoutEvents.observe(viewLifecycleOwner, { event ->
            checkoutViewModel.onEvent(event)
        })

        // Null screens are skipped; any other value is passed to the NavController as a
        // destination.
        shopViewModel.navigationEvents.observe(viewLifecycleOwner, { screen ->
            screen?.let { findNavController().navigate(it) }
        })

        shopViewModel.finishEvents.observe(viewLifecycleOwner, {
            // Only sets the flag; the React view itself is removed later, in onDestroyView.
            reactViewAttached = true
        })
    }

    /**
     * A null event is ignored; otherwise its title and message are shown in a dialog whose
     * callback does nothing.
     */
    private fun showMessageDialog(event: FeedbackAlertDialogEvent?) {
        event ?: return
        CustomDialogFragment(event.title, event.message) {}.show(childFragmentManager, null)
    }

    /**
     * Shown for each ThreeDSResultEvent. Because isCancelable is false, back presses and outside
     * taps cannot dismiss it, so only its buttons, which cancel the dialog interface, close it.
     * The cast needs the same DialogFactoryProviderImpl as in the permissions screen.
     */
    fun showBlockingDialog() {
        val dialogCreator = (dialogFactoryProvider as DialogFactoryProviderImpl).get(StandardDialog::class)
        val dialog = dialogCreator.createDialog(requireActivity(), null, null) { dialogInterface, _ ->
            dialogInterface?.cancel()
        }
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

}
