/*
 * Sets up the application: it builds the dependency graph and, from it, supplies the React Native
 * host and the WorkManager configuration. In onCreate it reads injected lateinit fields, registers
 * AnalyticObserver on the process lifecycle and starts Google Analytics and Kochava. It then
 * builds the Tealium lifecycle, event router and instance, and queues the Tealium start on a
 * shared scheduler thread. Reporters join the tracker in a fixed order with the log reporter last,
 * while startup tasks and the Tealium reporter's observation run on background coroutines
 * alongside.
 */
package au.com.jalreto.application

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import au.com.jalreto.R
import au.com.jalreto.analytics.AnalyticObserver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.kochava.tracker.Tracker
import com.microsoft.appcenter.crashes.Crashes
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsLogger
import unnamed.AnalyticsRepository
import unnamed.AnalyticsSingletons
import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.ComponentProvider
import unnamed.CoroutineDispatchers
import unnamed.CurrentReporter
import unnamed.DataModule
import unnamed.ClientHolder
import unnamed.DependencyGraph
import unnamed.DispatchLambda3
import unnamed.ReactNativeEventPackage
import unnamed.ErrorLogWriteUseCase
import unnamed.EventManager
import unnamed.GlobalConfig
import unnamed.GoogleAnalyticsReporter
import unnamed.GoogleAnalyticsSetup
import unnamed.InjectableApplication
import unnamed.KochavaReporter
import unnamed.LifecycleData
import unnamed.LifecycleStore
import unnamed.LogWriteUseCase
import unnamed.NetworkModule
import unnamed.Scheduler
import unnamed.SessionManager
import unnamed.TealiumDispatchListener
import unnamed.TealiumEventRouter
import unnamed.TealiumExecutors
import unnamed.TealiumInstance
import unnamed.TealiumLifecycle
import unnamed.TealiumLoadListener
import androidx.work.Configuration
import unnamed.TealiumModule
import unnamed.TealiumReporter
import unnamed.TealiumSettings
import unnamed.TealiumStartupListener
import unnamed.configureAdditionalReporters
import unnamed.runStartupTasks

class JalreTo : InjectableApplication(), LifecycleOwner, LifecycleObserver, ComponentProvider, Configuration.Provider,
    ReactApplication {

    /**
     * Deferred, so createComponent only runs when the value is first read.
     */
    val componentLazy = lazy { createComponent() }

    /**
     * The React Native bridge's package of native modules, with the graph's HTTP client; built
     * once, when the React host is first made.
     */
    val reactNativeHostFactory: Lazy<ReactNativeEventPackage> = lazy {
        ReactNativeEventPackage(this, ClientHolder(component.value.createOkHttpClient()))
    }

    /**
     * The React Native host (DispatchLambda3 kind 8), built on first use; its React context starts
     * as it is built.
     */
    @Suppress("UNCHECKED_CAST")
    private val reactNativeHostLazy = lazy(DispatchLambda3(this, 8) as () -> ReactNativeHost)

    override val reactNativeHost: ReactNativeHost
        get() = reactNativeHostLazy.value

    /** WorkManager builds the app's workers through the graph's worker factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.value.workerFactory).build()

    override fun createComponent(): DependencyGraph {
        // Each call builds a new graph from fresh module objects plus this application.
        return DependencyGraph(GlobalConfig(), NetworkModule(), DataModule(), GlobalConfig(), DataModule(), this)
    }

    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    fun isStarted(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    lateinit var config: AppConfig
    lateinit var analyticsRepo: AnalyticsRepository
    lateinit var tealiumReporter: TealiumReporter
    lateinit var eventManager: EventManager
    lateinit var kochavaReporter: KochavaReporter
    lateinit var googleAnalyticsReporter: GoogleAnalyticsReporter
    lateinit var errorLogWriteUseCase: ErrorLogWriteUseCase
    lateinit var currentReporter: CurrentReporter
    lateinit var session: SessionManager
    lateinit var analytics: AnalyticsTracker
    lateinit var logWriteUseCase: LogWriteUseCase
    lateinit var scheduler: Scheduler

    override fun onCreate() {
        // Runs before everything else in onCreate; each lateinit read below throws
        // UninitializedPropertyAccessException if its field is still unset at that point.
        createLogUseCase()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Startup tasks run on the background dispatcher in parallel with the rest of onCreate, so
        // nothing below may rely on them having finished.
        GlobalScope.launch(CoroutineDispatchers.background) { runStartupTasks(this@JalreTo) }
        WebView.setWebContentsDebuggingEnabled(false)

        val analyticsRepo = this.analyticsRepo
        // The cast throws ClassCastException unless the tracker also implements Analytics, which
        // AnalyticObserver and the addReporter calls below need.
        val analytics = this.analytics as Analytics
        val logWriteUseCase = this.logWriteUseCase

        // Stored in the companion before registration so other code reaches the same observer; on
        // the process lifecycle its handlers are handed ProcessLifecycleOwner as owner.
        AnalyticObserver.instance = AnalyticObserver(analytics)
        Crashes.setEnabled(true)
        val observer = AnalyticObserver.instance
        if (observer != null) {
            lifecycle.addObserver(observer)
        }
        // Google Analytics is initialised before its reporter joins the tracker, and Kochava is
        // started with the app id from string resources before its reporter joins.
        GoogleAnalyticsSetup.initialize(applicationContext)
        analytics.addReporter(googleAnalyticsReporter)
        Tracker.getInstance().startWithAppGuid(
            applicationContext,
            applicationContext.getString(R.string.global_kochava_app_id),
        )
        analytics.addReporter(kochavaReporter)

        val tealiumReporter = this.tealiumReporter
        val errorLogWriteUseCase = this.errorLogWriteUseCase

        // Tealium instance and its lifecycle tracking
        val tealiumSettings = TealiumSettings(this)
        tealiumSettings.dataSourceId = if (TextUtils.isEmpty("YOUR_DATASOURCE_ID")) null else "YOUR_DATASOURCE_ID"
        val eventListeners = tealiumSettings.eventListeners
        eventListeners.add(TealiumDispatchListener())
        eventListeners.add(TealiumLoadListener())
        tealiumSettings.modules.add(TealiumModule())
        // The class lock guards the write into the shared TealiumLifecycle.instances map, keyed by
        // the name Tealium.
        synchronized(TealiumLifecycle::class.java) {
            if (TextUtils.isEmpty("Tealium")) {
                throw IllegalArgumentException()
            }
            // The version name is null when the package manager cannot find this package; the
            // lifecycle data is still built.
            val versionName = try {
                val name = packageName
                packageManager.getPackageInfo(name, NO_FLAGS).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val lifecycleData = LifecycleData(tealiumSettings, Calendar.getInstance(), versionName)
            val lifecycleStore = LifecycleStore("Tealium", 0)
            TealiumLifecycle.instances["Tealium"] = TealiumLifecycle(lifecycleData, lifecycleStore, tealiumSettings)
        }

        // From here the instance and router use settingsCopy, while the lifecycle registered above
        // keeps tealiumSettings.
        val settingsCopy = TealiumSettings(tealiumSettings)
        val logger = settingsCopy.logger
        // The first call creates one single-thread scheduled executor in
        // TealiumExecutors.scheduler; later routers reuse it, so all their work shares that
        // thread.
        val router = synchronized(TealiumExecutors::class.java) {
            if (TealiumExecutors.scheduler == null) {
                TealiumExecutors.scheduler = Executors.newSingleThreadScheduledExecutor()
            }
            val newRouter = TealiumEventRouter(0, 0)
            newRouter.logger = logger
            newRouter.executor = TealiumExecutors.scheduler
            newRouter.incoming = ConcurrentLinkedQueue()
            newRouter.outgoing = ConcurrentLinkedQueue()
            newRouter.mainHandler = Handler(Looper.getMainLooper())
            newRouter
        }
        // Unsupported settings abort onCreate with NullPointerException, after the lifecycle and
        // router have already been made.
        if (settingsCopy.unsupported) {
            throw NullPointerException()
        }
        // Every listener in the copied settings joins the router before the instance exists.
        for (listener in settingsCopy.eventListeners) {
            router.addListener(listener)
        }
        val tealium = TealiumInstance(settingsCopy, router)
        TealiumInstance.instances["Tealium"] = tealium
        // Initialisation is queued on the router's single scheduler thread, so onCreate returns
        // before it finishes, and tasks queued later on that executor run after it.
        val tealiumRouter = tealium.router
        tealiumRouter.addListener(TealiumStartupListener(settingsCopy, tealiumRouter))
        (tealium.router.executor as ScheduledExecutorService).submit(
            Runnable { tealium.initialize(settingsCopy, "Tealium") },
        )
        AnalyticsSingletons.tealium = tealium

        // Observation runs on a background coroutine with the reporter, error-log use case and
        // repository captured above.
        GlobalScope.launch(CoroutineDispatchers.background) {
            tealiumReporter.observe(this@JalreTo, errorLogWriteUseCase, analyticsRepo)
        }
        // Reporter order on the tracker is Google Analytics, Kochava, Tealium, any added by
        // configureAdditionalReporters, then the log writer last.
        analytics.addReporter(this.tealiumReporter)
        configureAdditionalReporters(analytics)
        analytics.addReporter(AnalyticsLogger(logWriteUseCase))
    }

    companion object {
        /**
         * Zero flags ask getPackageInfo for the basic package info only.
         */
        const val NO_FLAGS = 0
    }
}
