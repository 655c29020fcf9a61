package unnamed

import android.content.Context
import android.content.SharedPreferences
import au.com.jalreto.application.JalreTo
import au.com.jalreto.boost.JniBridge
import au.com.jalreto.data.repositories.log.LogRepo
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.test.TestActivity
import com.squareup.moshi.Moshi
import java.util.LinkedHashMap
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The application component: holds the modules and the providers of the app-wide bindings, injects
 * the application, and gives the injectors of the activities, the notification service, the upgrade
 * receiver and BackgroundJobMarker. MainActivity's injector builds an AppComponentImpl on top of
 * this graph.
 *
 * The graph names MainActivity, the notification service, the upgrade receiver, AppComponentImpl
 * and ComponentInjector by class name only (string keys, as in dagger's string-keyed injector map),
 * so it builds and the application starts without them.
 */
class DependencyGraph(
    @JvmField val globalConfig: GlobalConfig,
    @JvmField val networkModule: NetworkModule,
    @JvmField val dataModule: DataModule,
    @JvmField val databaseModule: GlobalConfig,
    @JvmField val storageModule: DataModule,
    @JvmField val application: JalreTo,
) {
    @JvmField
    val contextProvider = InstanceProvider(application)

    /** The application context the map helpers are built from. */
    @JvmField
    val instanceSource = InstanceProvider(application)

    @JvmField
    val sharedPreferencesProvider = ScopedProvider(Provider {
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    })

    /** The app's key-value preferences over its shared preferences. */
    @JvmField
    val preferencesProvider: Provider<Any?> = Provider { SharedPrefsStore(sharedPreferencesProvider.get() as SharedPreferences) }

    @JvmField
    val moshiFactoryProvider = ScopedProvider(SingletonProvider(networkModule, 1))

    @JvmField
    val baseUrlProvider = SingletonProvider(networkModule, 0)

    @JvmField
    val databaseProvider = ScopedProvider(SyviRiaDatabaseProvider(databaseModule, source(contextProvider), 7))

    @JvmField
    val logDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 0)

    @JvmField
    val logRepoProvider = ScopedProvider(Provider { LogRepo(logDaoProvider.get() as LogDao) })

    @JvmField
    val saveLogsProvider = Provider { SaveLogsUseCase(logRepoProvider.get() as LogRepo) }

    /** Turns throwables into loggable errors; the default factory serves every class for now. */
    @JvmField
    val loggerFactoryProvider = ScopedProvider(Provider {
        ThrowableLoggerFactory(ErrorLoggerProvider(emptyMap(), Provider { ErrorLoggerFactory(application) }))
    })

    /** The analytics facade every screen reports to. */
    @JvmField
    val sharedServiceProvider = ScopedProvider(Provider { Analytics() })

    @JvmField
    val logErrorsProvider = Provider {
        LogErrorsUseCase(
            saveLogsProvider.get(),
            loggerFactoryProvider.get() as ThrowableLoggerFactory,
            sharedServiceProvider.get() as Analytics,
        )
    }

    @JvmField
    val authDependencyProvider = LazyProvider(logErrorsProvider)

    @JvmField
    val errorMessageQueueProvider = ScopedProvider(Provider { ErrorMessageQueue() })

    /** Errors raised by any screen go through this manager. */
    @JvmField
    val sharedStateProvider = LazyProvider(Provider {
        ErrorManager(
            logErrorsProvider.get(),
            loggerFactoryProvider.get() as ThrowableLoggerFactory,
            errorMessageQueueProvider.get() as ErrorMessageQueue,
        )
    })

    /** The Tealium visitor ids, kept in the preferences. */
    @JvmField
    val termsDependencyProvider = ProviderWrapper(preferencesProvider as Provider<Any>, 3)

    @JvmField
    val authConfigProvider = ProviderWrapper(preferencesProvider as Provider<Any>, 4)

    /** The preferences the fuel and home screens read. */
    @JvmField
    val fuelDependencyProvider = ProviderWrapper(sharedPreferencesProvider as Provider<Any>, 13)

    /** The dialogs the screens show. */
    @JvmField
    val profileProvider = SingleDependencyFactory(contextProvider, 0)

    /** The date formatter of the reward screens. */
    @JvmField
    val rewardsDependencyProvider = BoundProvider(Provider { DateCountdownFormatter(SvColorScheme(application)) })

    /** The location helper the map screens share. */
    @JvmField
    val sourceProvider = SourceProvider(instanceSource, 0)

    @JvmField
    val contactDependencyProvider = ScopedProvider(Provider { createConfigLoader() })

    @JvmField
    val msalAuthRepoProvider = ScopedProvider(Provider { MsalAuthRepository(application) })

    @JvmField
    val landingDependencyProvider = SharedProvider(Provider { MsalAuthManager(application, msalAuthRepoProvider.get() as MsalAuthRepository) })

    /**
     * The HTTP client of both API hosts: requests carry the device headers and the signature the
     * backend checks. The attestation and fingerprinting interceptors and the token authenticator
     * of the full chain (SwitchingProviderFactory.createOkHttpClient) are not part of it yet.
     */
    @JvmField
    val okHttpClientProvider = ScopedProvider(Provider {
        HttpClientProvider.getHttpClient(application).newBuilder()
            .addInterceptor(
                SignedRequestInterceptor(
                    moshiFactoryProvider.get() as Moshi,
                    JniBridgeHolder(JniBridge()),
                    UuidStore(createPreferencesStore()),
                    ResourceProvider2(application),
                    ApiServiceSelector(contactDependencyProvider.get() as ConfigLoader),
                    landingDependencyProvider.get() as MsalAuthManager,
                ),
            )
            .build()
    })

    @JvmField
    val retrofitProvider = ScopedProvider(Provider {
        RetrofitBuilderProvider.provideRetrofitBuilder(
            networkModule,
            baseUrlProvider.get() as String,
            okHttpClientProvider.get() as OkHttpClient,
            networkModule.provideMoshiConverterFactory(moshiFactoryProvider.get() as Moshi),
        ).build()
    })

    @JvmField
    val apiServiceProvider = ScopedProvider(Provider { (retrofitProvider.get() as Retrofit).create(SyviRiaApi::class.java) })

    /** The config endpoint on the short-timeout host. */
    @JvmField
    val configApiProvider = ScopedProvider(Provider {
        RetrofitBuilderProvider.provideRetrofitBuilder(
            networkModule,
            "https://api.shop.example/",
            okHttpClientProvider.get() as OkHttpClient,
            networkModule.provideMoshiConverterFactory(moshiFactoryProvider.get() as Moshi),
        ).build().create(ConfigApi::class.java)
    })

    @JvmField
    val configRepoProvider = ScopedProvider(Provider {
        ConfigSyncScope(contactDependencyProvider.get() as ConfigLoader, apiServiceProvider.get() as SyviRiaApi, configApiProvider.get() as ConfigApi)
    })

    @JvmField
    val configTimeoutProvider: Provider<Any?> = Provider { SvConfigTimeoutHandler(configRepoProvider.get() as ConfigSyncScope) }

    @JvmField
    val userProfileRepoProvider = ScopedProvider(Provider {
        UserProfileRepo(moshiFactoryProvider.get() as Moshi, createApiService(), createPreferencesStore())
    })

    @JvmField
    val offersDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 3)

    @JvmField
    val papTransactionDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 5)

    @JvmField
    val fuelPriceLockDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 8)

    @JvmField
    val grabangoTransactionDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 9)

    @JvmField
    val offerRepoProvider = ScopedProvider(Provider {
        LoyaltyOffersRepository(
            offersDaoProvider.get() as OffersDao,
            fuelPriceLockDaoProvider.get() as FuelPriceLockDao,
            createApiService(),
            userProfileRepoProvider.get() as UserProfileRepo,
            createPreferencesStore(),
            LocationHelper(application),
        )
    })

    @JvmField
    val trackerRepoProvider = ScopedProvider(Provider { LoyaltyTrackerRepository(LoyaltyTrackerService(createPreferencesStore())) })

    /** The call-to-action buttons tapped on error screens. */
    @JvmField
    val ctaActionMessageQueueProvider = ScopedProvider(Provider { ActionState() })

    @JvmField
    val featureUseCaseProvider: Provider<Any?> = Provider { FeatureUseCase(configRepoProvider.get() as ConfigSyncScope) }

    /** The device details the offer and account screens send with their events. */
    @JvmField
    val offersDependencyProvider = LazyProvider(Provider {
        DeviceInfoProvider(
            UuidStore(createPreferencesStore()),
            userProfileRepoProvider.get() as UserProfileRepo,
            termsDependencyProvider.get() as TealiumIdentifierStore,
        )
    })

    /** Biometric sign-in of the home and Pay & Go screens. */
    @JvmField
    val homeDependencyProvider = SharedProvider(Provider { BiometricAuthHelper2(application, createMcoRepository()) })

    /** The payment components' provider of the payment screens. */
    @JvmField
    val paymentDependencyProvider = LazyProvider(Provider { ComponentFactory2() })

    /** The store locator's marker factories. */
    @JvmField
    val storeLocatorSupportProvider = ScopedProvider(Provider { BitmapMarkerFactory(application) })

    @JvmField
    val storeLocatorDependencyProvider = ScopedProvider(Provider { MarkerFactoryHolder(storeLocatorSupportProvider.get() as BitmapMarkerFactory) })

    /** What the Pay & Go permission checks read: the application context. */
    @JvmField
    val permissionsDependencyProvider = ScopedProvider(contextProvider)

    @JvmField
    val permissionsSupportProvider = ScopedProvider(contextProvider)

    /** The React Native bridge's event hub, shared by the activity and the React screens. */
    @JvmField
    val reactBridgeProvider = ScopedProvider(Provider {
        ReactBridgeViewModel(
            ReactLogUseCase(createLogUseCase()),
            ReactAnalyticsUseCase(sharedServiceProvider.get() as Analytics),
            AttestationRequestFactory(
                UuidStore(createPreferencesStore()),
                AttestationStore(createPreferencesStore()),
                JniBridge(),
                landingDependencyProvider.get() as MsalAuthManager,
            ),
        )
    })

    /** The view models the screens ask the factory for, by class. */
    @JvmField
    val viewModelCreators: MutableMap<Class<*>, Provider<*>> = LinkedHashMap()

    init {
        viewModelCreators[HomeViewModel::class.java] = Provider { createHomeViewModel() }
        viewModelCreators[PaymentFlowController::class.java] = Provider { PaymentFlowController() }
        viewModelCreators[EventViewModel::class.java] = Provider {
            EventViewModel(reactBridgeProvider.get() as ReactBridgeViewModel, userProfileRepoProvider.get() as UserProfileRepo)
        }
        viewModelCreators[BonusOfferViewModel::class.java] = Provider {
            val trackerRepo = trackerRepoProvider.get() as LoyaltyTrackerRepository
            BonusOfferViewModel(
                OfferSyncScope(offerRepoProvider.get() as LoyaltyOffersRepository),
                LoyaltyTrackerFlow(trackerRepo),
                trackerRepo,
                UserProfileUseCase(userProfileRepoProvider.get() as UserProfileRepo),
                sharedServiceProvider.get() as Analytics,
            )
        }
    }

    @JvmField
    val viewModelFactoryProvider = ScopedProvider(Provider { ViewModelFactory(viewModelCreators) })

    @JvmField
    val testActivityInjectorProvider: Provider<Any?> = Provider {
        object : Injector {
            override fun inject(instance: Any) {
                val activity = instance as TestActivity
                activity.fragmentFactory = ProviderFragmentFactory(emptyMap<Class<*>, Provider<androidx.fragment.app.Fragment>>())
                activity.viewModelFactory = viewModelFactoryProvider.get() as ViewModelFactory2
                activity.androidInjector = createActivityInjector()
            }
        }
    }

    /** MainActivity is injected by its own component, built on this graph. */
    @JvmField
    val mainActivityInjectorProvider: Provider<Any?> = Provider {
        val component = Class.forName(APP_COMPONENT).getConstructor(DependencyGraph::class.java).newInstance(this) as AppComponent
        object : Injector {
            override fun inject(instance: Any) {
                component.injectMainActivity(instance)
            }
        }
    }

    @JvmField
    val notificationServiceInjectorProvider: Provider<Any?> = Provider { componentInjector(1) }

    @JvmField
    val upgradeReceiverInjectorProvider: Provider<Any?> = Provider { componentInjector(2) }

    @JvmField
    val backgroundJobInjectorProvider: Provider<Any?> = Provider { componentInjector(0) }

    /**
     * The injector for the activities, the notification service, the upgrade receiver and
     * BackgroundJobMarker.
     */
    fun createActivityInjector(): AndroidInjector2 {
        val injectors = LinkedHashMap<Class<*>, Provider<*>>(3)
        injectors[TestActivity::class.java] = testActivityInjectorProvider
        injectors[BackgroundJobMarker::class.java] = backgroundJobInjectorProvider
        val namedInjectors = LinkedHashMap<String, Provider<*>>(4)
        namedInjectors["au.com.jalreto.ui.MainActivity"] = mainActivityInjectorProvider
        namedInjectors["au.com.jalreto.service.notification.SyviRiaNotificationService"] = notificationServiceInjectorProvider
        namedInjectors["au.com.jalreto.broadcastreceivers.UpgradeReceiver"] = upgradeReceiverInjectorProvider
        return AndroidInjector2(injectors, namedInjectors)
    }

    fun createConfigLoader(): ConfigLoader =
        ConfigLoader(application, preferencesProvider.get() as AppPreferences, moshiFactoryProvider.get() as Moshi, ResourceUtils(application))

    fun createApiService(): SyviRiaApi = apiServiceProvider.get() as SyviRiaApi

    fun createOkHttpClient(): OkHttpClient = okHttpClientProvider.get() as OkHttpClient

    /** The home view model MainActivity and the home screens share. */
    fun createHomeViewModel(): HomeViewModel {
        val prefs = createPreferencesStore()
        val api = createApiService()
        val userProfileRepo = userProfileRepoProvider.get() as UserProfileRepo
        val offerRepo = offerRepoProvider.get() as LoyaltyOffersRepository
        val configTimeout = configTimeoutProvider.get() as SvConfigTimeoutHandler
        val commPreferences = CommPreferencesUpdater(userProfileRepo)
        return HomeViewModel(
            application,
            ComponentFactory2(),
            OffersViewModel(offerRepo, prefs, DateCountdownFormatter(SvColorScheme(application)), configTimeout, commPreferences, trackerRepoProvider.get() as LoyaltyTrackerRepository),
            FuelTypeLoader(prefs as SharedPrefsStore, configTimeout),
            prefs,
            FindBestPriceInteractor(api),
            FuelOffersLauncher(offerRepo, api, commPreferences, LocationHelper(application)),
            FuelPriceLockFetcher(offerRepo),
            commPreferences,
            FuelPriceLoadingResourceProvider(),
            configTimeout,
            RewardTabBadgeFunction(offerRepo),
            OfferSyncScope(offerRepo),
            ctaActionMessageQueueProvider.get() as ActionState,
            errorMessageQueueProvider.get() as ErrorMessageQueue,
            featureUseCaseProvider.get() as FeatureUseCase,
            sharedServiceProvider.get() as Analytics,
            PapTrxActionUseCase(PapTransactionRepository(prefs, api, userProfileRepo, papTransactionDaoProvider.get() as PapTransactionDao)),
            GrabangoNotificationUseCase(createMcoRepository()),
            PaymentMethodsRepository(prefs, api, userProfileRepo),
            InMobileResourceProvider(baseUrlProvider.get() as String),
            ContextHolder2(application),
            SystemAlertRepository(api, prefs as SharedPrefsStore),
            userProfileRepo,
        )
    }

    fun createLogUseCase(): LogErrorsUseCase = logErrorsProvider.get()

    fun createMcoRepository(): McoRepository = McoRepository(
        createApiService(),
        createPreferencesStore(),
        userProfileRepoProvider.get() as UserProfileRepo,
        grabangoTransactionDaoProvider.get() as GrabangoTransactionDao,
    )

    fun createPreferencesStore(): AppPreferences = preferencesProvider.get() as AppPreferences

    /**
     * The start-up check: root check, then the delayed attestation, the periodic log upload and
     * the config load.
     */
    fun createStartupSecurityCheck(): StartupSecurityCheck = StartupSecurityCheck(
        RootChecks,
        ConfigSyncAction(contactDependencyProvider.get() as ConfigLoader, createAttestationRepository()),
        LogUploadScheduler(WorkManagerHolder(application).workManager),
        configTimeoutProvider.get() as SvConfigTimeoutHandler,
    )

    fun createAttestationRepository(): AttestationRepository = AttestationRepository(
        AttestationStore(preferencesProvider.get() as AppPreferences),
        AttestationService(application, createLogUseCase()),
        NonceRemoteDataSource(createApiService()),
        UuidStore(preferencesProvider.get() as AppPreferences),
    )

    /**
     * Sets the application's injected fields.
     */
    fun injectApplication(app: JalreTo) {
        val analytics = sharedServiceProvider.get() as Analytics
        app.analytics = analytics
        app.analyticsRepo = AnalyticsRepository(termsDependencyProvider.get() as TealiumIdentifierStore)
        app.tealiumReporter = TealiumReporter()
        app.kochavaReporter = KochavaReporter()
        app.googleAnalyticsReporter = GoogleAnalyticsReporter(application)
        app.errorLogWriteUseCase = logErrorsProvider.get()
        app.logWriteUseCase = saveLogsProvider.get()
    }

    /** ComponentInjector for the given type: 0 BackgroundJobMarker, 1 the notification service, 2 the upgrade receiver. */
    private fun componentInjector(type: Int): Any =
        Class.forName(COMPONENT_INJECTOR)
            .getConstructor(DependencyGraph::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(this, type, 0)

    private fun source(provider: Provider<*>): ProviderSource = object : ProviderSource {
        override fun get(): Any? = provider.get()
    }

    private companion object {
        const val APP_COMPONENT = "unnamed.AppComponentImpl"
        const val COMPONENT_INJECTOR = "unnamed.ComponentInjector"
    }
}
