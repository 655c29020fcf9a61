// Cases of DispatchLambda3 that no code of this app constructs: R8 copies of library internals
// (NavHostFragment's controller set-up, ReactDelegate's root view, the dynamic-feature navigator's
// progress destination, a key-store key pair generator of a config class this app lacks, a data store's file check,
// two holders' current values read through owners this app's classes don't have) that reach
// private library members or classes that don't exist here. Kept as they were;
// this file stays out of the build.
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

private fun DispatchLambda3.case13(): Any? {
    return run {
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
}

private fun DispatchLambda3.case5(): Any? {
    return run {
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
}

private fun DispatchLambda3.case4(): Any? {
    return run {
        val destination = DynamicFragmentNavigatorDestination(this.receiver as DynamicFragmentNavigator)
        destination.className = DefaultProgressFragment::class.java.name
        destination.id = 2131362084
        destination.idName = null
        destination
    }
}

private fun DispatchLambda3.case10(): Any? {
    // Keys come from the AndroidKeyStore provider. An algorithm that provider does not
    // support throws.
    return KeyPairGenerator.getInstance((this.receiver as KeyGenConfig).preferredAlgorithm, "AndroidKeyStore")
}

private fun DispatchLambda3.case1(): Any? {
    return run {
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
}

private fun DispatchLambda3.case12(): Any? {
    return (this.receiver as LoyaltyTrackerFlow).owner.holder.source.current()
}

private fun DispatchLambda3.case9(): Any? {
    return (this.receiver as AppComponentHolder).owner.holder.source.current()
}
