package unnamed

import android.os.Bundle
import android.os.PersistableBundle
import au.com.jalreto.application.JalreTo
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import java.util.LinkedHashSet
import javax.inject.Inject

abstract class InjectableActivity : BaseCompatActivity(),

    InjectorHost,
    ReactNativeViewFactory,
    DefaultHardwareBackBtnHandler,
    ActivityHost {

    @Inject
    lateinit var fragmentFactory: AppFragmentFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var androidInjector: AndroidInjector2

    init {
        LinkedHashSet<Any>()
    }

    // Screens' view models are built by the injected factory; those it doesn't know (a library's
    // own, such as the biometric prompt's) by the activity's default one.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = object : androidx.lifecycle.ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T = try {
                viewModelFactory.create(modelClass)
            } catch (e: IllegalArgumentException) {
                super@InjectableActivity.defaultViewModelProviderFactory.create(modelClass, extras)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because fragments restored there are built by the
        // factory assigned in inject().
        inject()
        super.onCreate(savedInstanceState)
    }

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        inject()
        super.onCreate(savedInstanceState, persistentState)
    }

    final override fun androidInjector(): AndroidInjector2 {
        return androidInjector
    }

    fun inject() {
        val app = application
        if (app is InjectorHost) {
            val injector = app.androidInjector()
            NullChecks.checkNotNull(injector, "%s.androidInjector() returned null", app.javaClass)
            injector.inject(this)

            supportFragmentManager.fragmentFactory = fragmentFactory

            // This cast requires the application to be JalreTo; any other InjectorHost
            // fails here with ClassCastException.
            val appComponent = (applicationContext as JalreTo)
                .component.value

            activityScope = ActivityScope(appComponent, this)
        } else {
            // An application that is not an InjectorHost cannot supply an injector, so creation
            // stops here.
            throw RuntimeException(
                "${app.javaClass.canonicalName} does not implement ${InjectorHost::class.java.canonicalName}"
            )
        }
    }

    /**
     * Assigned only in inject(), so reading it before onCreate throws.
     */
    lateinit var activityScope: ActivityScope

    /**
     * The React delegate of this activity, the one its screens forward their lifecycle to.
     */
    override val delegate: ActivityScope
        get() = activityScope

    /**
     * The delegate keeps one root view: it is created and started once, and while it is kept a
     * later React view gets it with its own props.
     */
    override fun createReactRootView(componentName: String, props: Bundle): ReactRootView {
        val existing = delegate.rootView
        if (existing != null) {
            existing.appProperties = Bundle(props)
            return existing
        }
        val rootView = ReactRootView(this)
        rootView.startReactApplication(delegate.reactInstanceManager, componentName, Bundle(props))
        delegate.rootView = rootView
        return rootView
    }

    /**
     * A back press the React screen leaves to the app goes to the activity's own back handling.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }
}
