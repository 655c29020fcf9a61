package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Paint
import android.os.BaseBundle
import android.os.Bundle
import android.os.Trace
import android.view.View
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.application.JalreTo
import au.com.jalreto.data.models.config.SvFeatureFlag
import au.com.jalreto.reactnative.bridge.SyviRiaReactView
import au.com.jalreto.ui.WebViewFragment
import au.com.jalreto.ui.error.ErrorDialogFragment
import au.com.jalreto.ui.error.ErrorFragment
import au.com.jalreto.ui.error.ScanningIssuesInstructionsFragment
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import au.com.jalreto.ui.home.fuels.FuelLockInstructionsFragment
import au.com.jalreto.ui.home.fuels.FuelRedeemInstructionsFragment
import au.com.jalreto.ui.home.loyalty.activatedrewards.ActivatedRewardFragment
import au.com.jalreto.ui.home.mco.McoPermissionsFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackSuccessFragment
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.config.ReactFeatureFlags
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.security.KeyPairGenerator
import java.util.ArrayList
import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function whose work is chosen by kind. The receiver is cast to the type that
 * branch expects, so a receiver of the wrong type throws ClassCastException. Any kind not listed
 * falls into the last branch.
 */
class DispatchLambda3(@JvmField val receiver: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            28 -> {
                val fragment = this.receiver as FeedbackSuccessFragment
                // Each navigateUp acts on the stack left by the previous call, so this climbs up
                // to four levels.
                SevenAppKt.findNavController(fragment).navigateUp()
                SevenAppKt.findNavController(fragment).navigateUp()
                SevenAppKt.findNavController(fragment).navigateUp()
                SevenAppKt.findNavController(fragment).navigateUp()
                Unit
            }
            27 -> {
                val features = (this.receiver as SettingsViewModel).configLocalDataSource.getConfig(false).features
                val matching = ArrayList<SvFeatureFlag>()
                for (element in features) {
                    if (element.id == "StaffDiscountActive") {
                        matching.add(element)
                    }
                }
                // An empty match list becomes null so that reduce, which throws on an empty list,
                // is never reached. No matching flag yields false.
                val data: List<SvFeatureFlag>? = if (!matching.isEmpty()) matching else null
                var enabled = false
                if (data != null) {
                    // Stays on the first disabled flag, so the result is true only if every matching flag is enabled
                    val flag = data.reduce { current, next -> if (current.enabled) next else current }
                    enabled = flag.enabled
                }
                enabled
            }
            26 -> (this.receiver as McoPermissionsFragment).viewModelFactory
            25 -> (this.receiver as ActivatedRewardFragment).viewModelFactory
            24 -> (this.receiver as FuelRedeemInstructionsFragment).viewModelFactory
            23 -> (this.receiver as FuelLockInstructionsFragment).viewModelFactory
            22 -> {
                val features = (this.receiver as GoogleWalletViewModel).configLocalDataSource.getConfig(false).features
                val matching = ArrayList<SvFeatureFlag>()
                for (element in features) {
                    if (element.id == "WalletActive") {
                        matching.add(element)
                    }
                }
                // An empty match list becomes null so that reduce, which throws on an empty list,
                // is never reached. No matching flag yields false.
                val data: List<SvFeatureFlag>? = if (!matching.isEmpty()) matching else null
                var enabled = false
                if (data != null) {
                    // Stays on the first disabled flag, so the result is true only if every matching flag is enabled
                    val flag = data.reduce { current, next -> if (current.enabled) next else current }
                    enabled = flag.enabled
                }
                enabled
            }
            21 -> (this.receiver as LoyaltyCardFragment).viewModelFactory
            20 -> (this.receiver as ScanningIssuesInstructionsFragment).viewModelFactory
            19 -> (this.receiver as ErrorFragment).viewModelFactory
            18 -> (this.receiver as ErrorDialogFragment).viewModelFactory
            17 -> SevenAppKt.findNavController(this.receiver as BaseBindingDialogFragment)
            16 -> {
                val drawable = this.receiver as PulseLoaderDrawable
                val list = ArrayList<Paint>()
                var priority = 0
                // One anti-aliased paint per dot, all in the drawable's color. A dotCount of 3
                // gives three paints, and 0 gives an empty list.
                while (priority < drawable.dotCount) {
                    val paint = Paint(1)
                    paint.color = drawable.color
                    list.add(paint)
                    priority++
                }
                list
            }
            15 -> {
                val drawable = this.receiver as PulsingDrawable
                val list = ArrayList<Paint>()
                var priority = 0
                // One anti-aliased paint per circle, all in the drawable's color. A circleCount of
                // 0 gives an empty list.
                while (priority < drawable.circleCount) {
                    val paint = Paint(1)
                    paint.color = drawable.color
                    list.add(paint)
                    priority++
                }
                list
            }
            14 -> (this.receiver as WebViewFragment).viewModelFactory
            13 -> {
                val reactView = this.receiver as SyviRiaReactView
                val componentName = reactView.componentName
                val props = reactView.props
                val delegate = (reactView.host as ActivityHost).delegate
                // A fresh bundle is built on each call. Null props give empty launch options.
                val launchOptions = Bundle()
                if (props != null) {
                    launchOptions.putAll(props)
                }
                val existing = delegate.reactRootHolder
                // The root holder is created and started only once per delegate. Later calls only
                // push the new launch options to the existing one.
                if (existing == null) {
                    val rootView = ReactRootHolder(delegate.activity)
                    rootView.setIsFabric(false)
                    val instanceManager = delegate.reactNativeHost.getReactInstanceManager()
                    // The section is closed in finally, so a failed assertion below still ends the
                    // trace section.
                    Trace.beginSection("startReactApplication")
                    try {
                        // Startup must run on the UI thread, and the root view must not already
                        // have an instance manager. Either failure throws.
                        UiThreadUtil.assertOnUiThread()
                        Checks.assertCondition(rootView.instanceManager == null,
                                "This root view has already been attached to a catalyst instance manager")
                        rootView.instanceManager = instanceManager
                        rootView.componentName = componentName
                        rootView.launchOptions = launchOptions
                        rootView.initialProps = null
                        instanceManager.createReactContextInBackground()
                        if (ReactFeatureFlags.enableEagerRootViewAttachment) {
                            if (!rootView.wasMeasured) {
                                val displayMetrics = rootView.context.resources.displayMetrics
                                // Int.MIN_VALUE is the AT_MOST mode, so an unmeasured root is
                                // bounded by the screen size, for example at most 1080 by 2340
                                // pixels.
                                rootView.widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, Int.MIN_VALUE)
                                rootView.heightSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, Int.MIN_VALUE)
                            }
                            rootView.attachNow()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    delegate.reactRootHolder = rootView
                } else {
                    existing.setAppProperties(launchOptions)
                }
                // Both branches above leave the holder set, so this is never null here.
                val reactRootView = delegate.reactRootHolder!!
                // One root holder is shared per delegate. A View can have only one parent, so
                // adding it here while it is still attached elsewhere throws
                // IllegalStateException.
                reactView.addView(reactRootView)
                reactRootView
            }
            12 -> (this.receiver as LoyaltyTrackerFlow).owner.holder.source.current()
            11 -> ConfigSyncScope.loadConfig(this.receiver as ConfigSyncScope).features.toSet()
            // Keys come from the AndroidKeyStore provider. An algorithm that provider does not
            // support throws.
            10 -> KeyPairGenerator.getInstance((this.receiver as KeyGenConfig).preferredAlgorithm, "AndroidKeyStore")
            9 -> (this.receiver as AppComponentHolder).owner.holder.source.current()
            8 -> {
                val app = this.receiver as JalreTo
                val factory = app.reactNativeHostFactory
                val eventManagerPackage = factory.value as ReactNativeEventPackage
                val host = AppReactNativeHost(app)
                host.eventManagerPackage = eventManagerPackage
                // React context creation starts in the background as soon as the host is built,
                // before anything asks for it.
                host.getReactInstanceManager().createReactContextInBackground()
                host
            }
            7 -> {
                val lazyHelper = this.receiver as LazySqliteOpenHelper
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when the database has a name and the flag
                // is set. A null name gives SQLiteOpenHelper an in-memory database.
                if (lazyHelper.databaseName != null && lazyHelper.useNoBackupDirectory) {
                    val noBackupFilesDir = lazyHelper.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, lazyHelper.databaseName)
                    helper = FrameworkOpenHelper(lazyHelper.context, file.absolutePath, ValueHolder(null),
                            lazyHelper.callback, lazyHelper.allowDataLoss)
                } else {
                    helper = FrameworkOpenHelper(lazyHelper.context, lazyHelper.databaseName, ValueHolder(null),
                            lazyHelper.callback, lazyHelper.allowDataLoss)
                }
                // The write-ahead logging setting is applied before the helper is handed out.
                helper.setWriteAheadLoggingEnabled(lazyHelper.writeAheadLoggingEnabled)
                helper
            }
            6 -> (this.receiver as ReusableStatement).createNewStatement()
            5 -> {
                val lifecycleOwner = this.receiver as NavHostFragment
                val context = lifecycleOwner.context
                        ?: throw IllegalStateException(
                                "NavController cannot be created before the fragment is attached")
                val navController = HostNavigationController(context)
                // The observer is moved off the previous owner's lifecycle, so it is registered
                // with only one lifecycle at a time.
                if (lifecycleOwner != navController.owner) {
                    val previousOwner = navController.owner
                    val observer = navController.observer
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    navController.owner = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                val viewModelStore = lifecycleOwner.viewModelStore
                val factory = NavigationViewModel.FACTORY
                // The view model has to be in place before any graph is set. Swapping it after the
                // graph stack has entries throws.
                if (navController.viewModelHolder != ViewModelResolver(viewModelStore, factory, 0)
                                .get(NavigationViewModel::class.java) as NavigationViewModel) {
                    if (!navController.graphStack.isEmpty()) {
                        throw IllegalStateException(
                                "ViewModelStore should be set before setGraph call")
                    }
                    navController.viewModelHolder = ViewModelResolver(viewModelStore, factory, 0)
                            .get(NavigationViewModel::class.java) as NavigationViewModel
                }
                lifecycleOwner.onCreateNavHostController(navController)
                // A restored state can be consumed only once. The provider registered below under
                // the same key writes the state read here on the next recreation.
                val savedState = lifecycleOwner.savedStateRegistry.consumeRestoredState("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    savedState.classLoader = context.classLoader
                    navController.navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackParcels = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackMap = navController.backStackMap
                    backStackMap.clear()
                    val intArray = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are paired by index. The string list must
                    // be at least as long as the id array.
                    if (intArray != null && stringArrayList != null) {
                        var priority = 0
                        for (destId in intArray) {
                            navController.backStackIds.put(destId, stringArrayList.get(priority))
                            priority++
                        }
                    }
                    val stringArrayList2 = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stringArrayList2 != null) {
                        // Each saved back stack is rebuilt under its id, and ids with no stored
                        // array are skipped.
                        for (id in stringArrayList2) {
                            val parcelableArray = savedState.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (parcelableArray != null) {
                                val backStack = ArrayDeque<BackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    backStack.add(parcelable as BackStackEntryState)
                                }
                                backStackMap.put(id, backStack)
                            }
                        }
                    }
                    navController.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                lifecycleOwner.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        SavedStateProviderDispatch(navController, 3)
                )
                val graphState: BaseBundle? = lifecycleOwner.savedStateRegistry.consumeRestoredState("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    lifecycleOwner.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                lifecycleOwner.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        SavedStateProviderDispatch(lifecycleOwner, 4)
                )
                // A graph id restored from saved state takes precedence over the one in the
                // arguments. Zero means none, and if both are zero no graph is set.
                if (lifecycleOwner.graphId != 0) {
                    navController.setGraph(lifecycleOwner.graphId)
                } else {
                    val bundleArgExists = lifecycleOwner.arguments
                    var graphResId = 0
                    var bundle: Bundle? = null
                    if (bundleArgExists != null) {
                        graphResId = bundleArgExists.getInt("android-support-nav:fragment:graphId")
                    }
                    if (bundleArgExists != null) {
                        bundle = bundleArgExists.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (graphResId != 0) {
                        navController.setGraph((navController.navInflater.value as NavDestinationRegistry).inflate(graphResId), bundle)
                    }
                }
                navController
            }
            4 -> {
                val destination = DynamicFragmentNavigatorDestination(this.receiver as DynamicFragmentNavigator)
                destination.className = DefaultProgressFragment::class.java.name
                destination.id = 2131362084
                destination.idName = null
                destination
            }
            3 -> {
                val controller = this.receiver as NavigationController
                NavDestinationRegistry(controller.context, controller.graphConfig)
            }
            2 -> {
                (this.receiver as CameraHolder).cameraProvider = null
                Unit
            }
            1 -> {
                val file = (this.receiver as CacheWriter).fileProvider.invoke() as File
                val absolutePath = file.absolutePath
                // The lock guards the shared set of open paths. A second writer for the same
                // absolute path throws until the first path is removed from the set.
                synchronized(CacheWriter.lock) {
                    val activeFiles = CacheWriter.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                                "There are multiple DataStores active for the same file: " + file
                                        + ". You should either maintain your DataStore as a singleton"
                                        + " or confirm that there is no two DataStore's active on the same"
                                        + " file (by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            0 -> {
                (this.receiver as CredentialRequestCallback).onError(
                        GetCredentialUnsupportedException("Your device doesn't support credential manager"))
                Unit
            }
            else -> {
                (this.receiver as BottomSheetBehavior<*>?)?.C(3)
                Unit
            }
        }
    }

}
