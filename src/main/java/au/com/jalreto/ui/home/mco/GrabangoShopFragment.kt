/*
 * Hosts a React Native shop screen and links its events to native payment steps and navigation.
 * onCreate wires the 3DS2 component and the activity-wide 3DS result events. onViewCreated then
 * passes customer, store, config and screen-size properties to the React view, takes over back
 * handling, and observes payment and wallet events from the view models. The pause, resume and
 * destroy-view callbacks forward lifecycle to the activity's ReactDelegate. Both checkout
 * completion and back press pop this screen and hand the shopping session id and cart string to
 * the parent fragment manager under COMPLETE_CHECK_OUT.
 */
package au.com.jalreto.ui.home.mco

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentGrabangoShopBinding
import au.com.jalreto.ui.home.HomeViewModel
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2ComponentProvider
import com.facebook.react.ReactDelegate
import javax.inject.Inject
import kotlin.Pair
import unnamed.Analytics
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.ComponentFactory2
import unnamed.DialogFactoryProvider
import unnamed.DialogViewModel
import unnamed.ErrorManager
import unnamed.EventShopAndGoService
import unnamed.EventViewModel
import androidx.fragment.app.FragmentFactory
import unnamed.GrabangoShopFragmentArgs
import unnamed.GrabangoShopCallbacks
import unnamed.GrabangoShopViewModel
import unnamed.ShopNavigator
import unnamed.ShopPage
import unnamed.ReactNativeViewFactory
import unnamed.setFragmentResultListener
import unnamed.ViewModelProviderFactory
import unnamed.BackendUrls

/**
 * All three view models are built by the injected viewModelFactory, and payProvider is the
 * component through which every native payment action (3DS2, wallet token, add card, last token)
 * is started.
 */
class GrabangoShopFragment @Inject constructor(
    val viewModelFactory: ViewModelProviderFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val errorManager: ErrorManager,
    private val payProvider: ComponentFactory2,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector,
    private val analytics: Analytics,
) : BaseInjectedFragment<FragmentGrabangoShopBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String = "GRABANGO Shop"

    override val layoutId: Int get() = R.layout.fragment_grabango_shop

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    val homeViewModel by activityViewModels<HomeViewModel> {
        viewModelFactory
    }

    /**
     * Scoped to mco_nav_graph, so it outlives this fragment while that graph stays on the back
     * stack, and it is shared with the graph's other destinations.
     */
    val grabangoViewModel: GrabangoShopViewModel by navGraphViewModels(R.id.mco_nav_graph) {
        viewModelFactory
    }

    private val paymentViewModel: EventViewModel by activityViewModels {
        viewModelFactory
    }

    private val navArgs: GrabangoShopFragmentArgs by navArgs()

    /**
     * Assigned in onCreate and read again in onDestroy, so it must not be touched before onCreate
     * has run.
     */
    lateinit var threeDSTwoComponent: Adyen3DS2Component
    private var threeDSTwoFactory: Adyen3DS2ComponentProvider? = null
    private var reactViewPending = false
    private var threeDSTwoHandled = false

    /** Set once a 3DS2 challenge was handed to the component. */
    var threeDSTwoStarted = false

    /** Set while the shop leaves for a payment screen (add card, Google Pay). */
    var isNavigatingToPayment = false

    /** The page the React shop last reported (null before it reported one). */
    var shopPage: ShopPage? = null

    /** The React shop's own navigation, driven through the bridge. */
    val shopNavigator: ShopNavigator by lazy { ShopNavigator(grabangoViewModel.eventMapper) }

    /** Where errors of the shop's steps are reported. */
    val errorReporter: ErrorManager get() = errorManager

    /**
     * A React shop event that needs no data: the purchase is complete for the shop.
     */
    fun handleEvent() {
        grabangoViewModel.purchaseEvent()
    }

    /**
     * The React delegate of the hosting activity.
     */
    private val reactDelegate: ReactDelegate
        get() = (requireActivity() as ReactNativeViewFactory).delegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        threeDSTwoHandled = false
        // The component must exist before the observers below attach to it.
        threeDSTwoComponent = payProvider.createComponent(this)
        threeDSTwoComponent.observe(this) { _ ->
        }
        // The challenge's action data goes to the shop (GrabangoShopCallbacks case 1).
        threeDSTwoComponent.observe(this, GrabangoShopCallbacks(this, 1)::invoke)
        // On a 3DS2 error, a React view still marked pending is removed and the flag is cleared,
        // so onDestroyView does not remove it a second time.
        threeDSTwoComponent.observeErrors(this) { _ ->
            if (reactViewPending) {
                reactViewPending = false
                viewBinding.grabangoShopReactView.removeReactView()
            }
        }
        // These events are observed with the fragment's own lifecycle, not the view's; a 3DS
        // result leads to setupEvent, while no result leads to purchaseEvent.
        HomeViewModel.ThreeDSResultEvent.observe(this) { _ ->
            grabangoViewModel.setupEvent()
        }
        HomeViewModel.ThreeDSNoResultEvent.observe(this) { _ ->
            grabangoViewModel.purchaseEvent()
        }
        grabangoViewModel.checkoutCompleteEvent.observe(this) { _ ->
            val data = Intent().apply {
                putExtra(RequestCodes.ROUTER_KEY, RequestCodes.FROM_MCO_TO_HOME_FRAGMENT)
                putExtra(
                    RequestCodes.SHOPPING_SESSION_ID_KEY,
                    grabangoViewModel.shoppingSessionId
                )
                putExtra(
                    RequestCodes.SHOPPING_CART_KEY,
                    grabangoViewModel.shoppingCartString
                )
            }
            // Order matters: this entry is popped, an extra back press is dispatched, and only
            // then is the result set on parentFragmentManager for its COMPLETE_CHECK_OUT listener.
            findNavController().popBackStack()
            requireActivity().onBackPressedDispatcher.onBackPressed()
            parentFragmentManager.setFragmentResult(
                RequestCodes.COMPLETE_CHECK_OUT,
                data.extras ?: Bundle()
            )
        }
    }

    override fun onDestroyView() {
        if (this.reactViewPending) {
            this.reactViewPending = false
            viewBinding.grabangoShopReactView.removeReactView()
        } else {
            // Unmounts the React root view, drops it and destroys the host.
            reactDelegate.onHostDestroy()
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detaches the observers that onCreate attached to the component.
        threeDSTwoComponent.removeObservers(this)
        threeDSTwoComponent.removeErrorObservers(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the React host's state in step with this fragment.
        reactDelegate.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        reactDelegate.onHostResume()
        homeViewModel.setLoggedIn(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.track(EventShopAndGoService("start_shopping", navArgs.storeId, navArgs.storeName))

        // Converts pixels to dp with truncation. For example, 1080x2400 px at density 2.625 gives
        // 411x914 dp.
        val displayMetrics = requireContext().resources.displayMetrics
        val heightInDP =
            (displayMetrics.heightPixels / displayMetrics.density).toInt()
        val widthInDP =
            (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val screenSize = Pair(widthInDP, heightInDP)

        val grabangoReactView = viewBinding.grabangoShopReactView
        val customerId = grabangoViewModel.oktaId
        val storeId = navArgs.storeId
        val toastDuration = grabangoViewModel.appConfig.toastDuration
        val loyaltyId = grabangoViewModel.loyaltyNumber
        val customerEmail = grabangoViewModel.email
        val preAuthAmount = grabangoViewModel.appConfig.preAuthorisationAmount
        val numberOfRetry = grabangoViewModel.appConfig.tokenMaxRetries
        val qrCodeExpiry = grabangoViewModel.appConfig.tokenExpirySeconds
        val screenWidth = screenSize.first
        val screenHeight = screenSize.second

        // All properties are set first and then sent to the React view in a single
        // pushAppProperties call, starting the shop at GrabangoLandingPage.
        grabangoReactView.apply {
            appProperties.putString("apiBaseUrl", BackendUrls.resolve("https://app.api.grocery.example/"))
            appProperties.putInt("toastDuration", toastDuration)
            appProperties.putString("returnUrl", "adyencheckout://app.example")
            appProperties.putString("customerId", customerId)
            appProperties.putString("customerEmail", customerEmail)
            appProperties.putString("storeId", storeId)
            appProperties.putString("path", "GrabangoLandingPage")
            // The wallet starts as UNAVAILABLE, and the collected state is later handed to
            // grabangoViewModel at the end of this method.
            appProperties.putString("walletState", "UNAVAILABLE")
            appProperties.putString("loyaltyId", loyaltyId)
            appProperties.putInt("preAuthAmount", preAuthAmount)
            appProperties.putInt("numberOfRetry", numberOfRetry)
            appProperties.putInt("qrCodeExpiry", qrCodeExpiry)
            appProperties.putInt("screenWidth", screenWidth)
            appProperties.putInt("screenHeight", screenHeight)
            pushAppProperties()
        }

        // The callback is bound to viewLifecycleOwner, so it is removed together with the view. It
        // pops only this fragment and, unlike checkout completion, dispatches no second back
        // press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val data = Intent().apply {
                putExtra(RequestCodes.ROUTER_KEY, RequestCodes.FROM_MCO_TO_HOME_FRAGMENT)
                putExtra(
                    RequestCodes.SHOPPING_SESSION_ID_KEY,
                    grabangoViewModel.shoppingSessionId
                )
                putExtra(
                    RequestCodes.SHOPPING_CART_KEY,
                    grabangoViewModel.shoppingCartString
                )
            }
            findNavController().popBackStack()
            parentFragmentManager.setFragmentResult(
                RequestCodes.COMPLETE_CHECK_OUT,
                data.extras ?: Bundle()
            )
        }

        // If the result holds a nested "result" Bundle, that Bundle is stored; otherwise the whole
        // result is. It goes into the arguments of the back-stack entry named by requestCode, and
        // the stack is popped to that entry, which is kept. getBackStackEntry throws if no such
        // entry exists.
        setFragmentResultListener { requestCode: String, result: Bundle ->
            // Pop to the fragment that sent a result
            val bundleResult = result.getBundle("result") ?: result
            findNavController().getBackStackEntry(requestCode).arguments?.putBundle(
                "result",
                bundleResult
            )
            findNavController().popBackStack(requestCode, false)
        }

        // For a non-null result, its toString form is sent under RESULTS_KEY, this screen is
        // popped, and the parent is notified with FROM_MCO_TO_PAYMENTS.
        paymentViewModel.uiResults.observe(viewLifecycleOwner)
        { results ->
            results?.let {
                val data = Intent().apply {
                    putExtra(RequestCodes.ROUTER_KEY, RequestCodes.FROM_MCO_TO_PAYMENTS)
                    putExtra(RequestCodes.RESULTS_KEY, it.toString())
                }
                findNavController().popBackStack()
                parentFragmentManager.setFragmentResult(RequestCodes.FROM_MCO_TO_PAYMENTS, data.extras ?: Bundle())
            }
        }

        paymentViewModel.pendingEvents.observe(viewLifecycleOwner)
        {
            // Each pending event shows a new loading dialog.
            showLoadingDialog()
        }

        with(grabangoViewModel) {
            walletTokenEvent.observe(viewLifecycleOwner) { event ->
                event.argument?.let {
                    // After the wallet token is started, the view model begins listening for the
                    // shopping free-pass token.
                    payProvider.startWalletToken(it, false)
                    grabangoViewModel.listenToShoppingFreePassToken()
                }
            }

            addCardEvent.observe(viewLifecycleOwner) { event ->
                event.argument?.let {
                    payProvider.addCard(it)
                }
            }

            lastTokenEvent.observe(viewLifecycleOwner) { event ->
                event.argument?.let {
                    payProvider.updateLastToken(it)
                }
            }
        }

        // Collection is tied to this fragment, and the wallet state's enum name is what the view
        // model receives.
        payProvider.collectWalletState(this) { state ->
            grabangoViewModel.setWalletState(state.name)
        }
    }

    /**
     * Each call creates and shows a new untagged dialog in childFragmentManager. Because it is not
     * cancelable, back presses and outside taps do not dismiss it.
     */
    fun showLoadingDialog() {
        val dialogViewModel = dialogFactoryProvider[DialogViewModel::class]
        val dialog = dialogViewModel.createLoadingDialog(
            activity = requireActivity()
        )
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }
}
