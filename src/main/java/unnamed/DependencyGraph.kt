package unnamed

import android.content.Context
import android.content.SharedPreferences
import au.com.jalreto.application.JalreTo
import au.com.jalreto.boost.JniBridge
import au.com.jalreto.data.models.quicktour.SvQuickTourDao
import au.com.jalreto.data.repositories.log.LogRepo
import au.com.jalreto.domain.log.LogUploadWorker
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.exceptions.MockLocationException
import au.com.jalreto.exceptions.RootException
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsViewModel
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import au.com.jalreto.ui.test.TestActivity
import com.squareup.moshi.Moshi
import java.util.LinkedHashMap
import javax.inject.Provider
import okhttp3.Authenticator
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

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val moshiFactoryProvider = ScopedProvider(SingletonProvider(networkModule, 1)) as Provider<Moshi>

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

    /**
     * Turns throwables into loggable errors: a message the backend or the app gave (a
     * CustomMessagingException, a mocked location, a rooted device) by its own factory, any other
     * throwable by the default one.
     */
    @JvmField
    val loggerFactoryProvider = ScopedProvider(Provider {
        ThrowableLoggerFactory(ErrorLoggerProvider(mapOf(
            CustomMessagingException::class.java to Provider { MessagingLoggerFactory() },
            MockLocationException::class.java to Provider { MockLocationErrorFactory(application) },
            RootException::class.java to Provider { RootDetectionLoggerFactory(application) },
        ), Provider { ErrorLoggerFactory(application) }))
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

    /** Builds the app's workers with their dependencies; handed to WorkManager by the application. */
    @JvmField
    val workerFactory = ProviderWorkerFactory(mapOf(LogUploadWorker::class.java to Provider {
        AppWorkerFactory(logRepoProvider.get() as LogRepo, apiServiceProvider.get() as SyviRiaApi, logErrorsProvider.get())
    }))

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
    val termsDependencyProvider = ProviderWrapper(preferencesProvider, 3)

    @JvmField
    val authConfigProvider = ProviderWrapper(preferencesProvider, 4)

    /** The preferences the fuel and home screens read. */
    @JvmField
    val fuelDependencyProvider = ProviderWrapper(sharedPreferencesProvider, 13)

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
    val msalAuthRepoProvider = ScopedProvider(Provider { SharedPrefsHolder(createPreferencesStore()) })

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
            .addInterceptor(createSecurityRepo())
            .build()
    })

    @JvmField
    val retrofitProvider = ScopedProvider(Provider {
        RetrofitBuilderProvider.provideRetrofitBuilder(
            networkModule,
            baseUrlProvider.get() as String,
            okHttpClientProvider.get() as OkHttpClient,
            networkModule.provideMoshiConverterFactory(moshiFactoryProvider.get()),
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
            networkModule.provideMoshiConverterFactory(moshiFactoryProvider.get()),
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
        UserProfileRepo(moshiFactoryProvider.get(), createApiService(), createPreferencesStore())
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

    @JvmField
    val selfiePhotoStoreProvider = ScopedProvider(Provider {
        SelfiePhotoStore(application, createPreferencesStore(), userProfileRepoProvider.get() as UserProfileRepo)
    })

    @JvmField
    val papNotificationDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 1)

    @JvmField
    val grabangoNotificationDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 4)

    @JvmField
    val quickTourDaoProvider = SyviRiaDatabaseProvider(databaseModule, source(databaseProvider), 6)

    @JvmField
    val notificationRepoProvider = ScopedProvider(Provider {
        NotificationRepository(
            createPreferencesStore(),
            moshiFactoryProvider.get(),
            createApiService(),
            userProfileRepoProvider.get() as UserProfileRepo,
            papNotificationDaoProvider.get() as PapNotificationDao,
            grabangoNotificationDaoProvider.get() as GrabangoNotificationDao,
        )
    })

    /** Shows the app's notifications and keeps the pay-at-pump and mobile checkout ones in step. */
    @JvmField
    val pushNotificationManagerProvider = ScopedProvider(Provider {
        PushNotificationManager(
            application,
            WorkManagerHolder(application),
            NotificationHelper(application),
            notificationRepoProvider.get() as NotificationRepository,
            ContextHolder2(application),
            createPapTransactionRepository(),
            createMcoRepository(),
        )
    })

    // The graph's bindings under the names the notification service's and the upgrade receiver's
    // injection (ComponentInjector) reads them by.
    @JvmField
    val moshiProvider: Provider<Moshi> = moshiFactoryProvider

    @JvmField
    val mapKeyProvider: Provider<NotificationHelper> = Provider { NotificationHelper(application) }

    @JvmField
    val geoProvider: Provider<ContextHolder2> = Provider { ContextHolder2(application) }

    @JvmField
    val fuelProvider: Provider<PapTransactionRepository> = Provider { createPapTransactionRepository() }

    @JvmField
    val storeLocatorProvider: Provider<McoRepository> = Provider { createMcoRepository() }

    @JvmField
    val dataStoreProvider: Provider<ConfigLoader> = Provider { contactDependencyProvider.get() as ConfigLoader }

    @JvmField
    val loggingProvider: Provider<Analytics> = Provider { sharedServiceProvider.get() as Analytics }

    @JvmField
    val locationPermissionProvider = permissionsDependencyProvider

    // A refused request whose body asks to sign in again waits for the token of a new sign-in.
    @JvmField
    val authenticatorProvider: Provider<Authenticator> = Provider {
        TokenAuthenticator(
            moshiFactoryProvider.get(),
            landingDependencyProvider.get() as MsalAuthManager,
            ReAuthFunction(pendingRequestProvider.get() as PendingRequestHolder),
        )
    }

    /** The sign-out use case the account, terms and session screens share. */
    @JvmField
    val appStartupTaskProvider = ScopedProvider(Provider {
        val prefs = createPreferencesStore()
        val api = createApiService()
        val userProfileRepo = userProfileRepoProvider.get() as UserProfileRepo
        AppStartupTask(
            api,
            userProfileRepo,
            prefs,
            offerRepoProvider.get() as LoyaltyOffersRepository,
            notificationRepoProvider.get() as NotificationRepository,
            pushNotificationManagerProvider.get() as PushNotificationManager,
            RatingPreferences(prefs),
            VelocityResponseStore(prefs, moshiFactoryProvider.get()),
            trackerRepoProvider.get() as LoyaltyTrackerRepository,
            PaymentMethodsRepository(prefs, api, userProfileRepo),
            selfiePhotoStoreProvider.get() as SelfiePhotoStore,
            McoTermsCondRepo(prefs),
            createMcoRepository(),
            createPapTransactionRepository(),
            SystemAlertRepository(api, prefs as SharedPrefsStore),
            landingDependencyProvider.get() as MsalAuthManager,
        )
    })

    /** The Bluetooth beacon scanner of the Pay & Go screens, one for the app. */
    @JvmField
    val mcoBluetoothProvider = ScopedProvider(Provider { McoBluetoothProvider(application) })

    /** The request waiting for the user to sign in again. */
    @JvmField
    val pendingRequestProvider = ScopedProvider(Provider { PendingRequestHolder() })

    /** The view models the screens ask the factory for, by class. */
    @JvmField
    val viewModelCreators: MutableMap<Class<*>, Provider<*>> = LinkedHashMap()

    init {
        viewModelCreators[HomeViewModel::class.java] = Provider { createHomeViewModel() }
        viewModelCreators[PaymentFlowController::class.java] = Provider { PaymentFlowController() }
        viewModelCreators[EventViewModel::class.java] = Provider {
            EventViewModel(reactBridgeProvider.get() as ReactBridgeViewModel, userProfileRepoProvider.get() as UserProfileRepo)
        }
        viewModelCreators[ProfileViewModel::class.java] = Provider {
            ProfileViewModel(
                ServiceOwner(),
                configTimeoutProvider.get() as SvConfigTimeoutHandler,
                offersDependencyProvider.get() as DeviceInfoProvider,
                appStartupTaskProvider.get() as AppStartupTask,
                featureUseCaseProvider.get() as FeatureUseCase,
                VelocityStateHolder(VelocityResponseStore(createPreferencesStore(), moshiFactoryProvider.get())),
                SettingsItemStrings(application),
                userProfileRepoProvider.get() as UserProfileRepo,
                ResourceStringProvider(application),
                McoTermsCondRepo(createPreferencesStore()),
            )
        }
        viewModelCreators[SettingsViewModel::class.java] = Provider {
            SettingsViewModel(
                CommPreferencesUpdater(userProfileRepoProvider.get() as UserProfileRepo),
                ResponseRepository(createApiService()),
                configTimeoutProvider.get() as SvConfigTimeoutHandler,
                ResourceStringProvider(application),
                contactDependencyProvider.get() as ConfigLoader,
                landingDependencyProvider.get() as MsalAuthManager,
            )
        }
        viewModelCreators[OrdersViewModel::class.java] = Provider { OrdersViewModel(FetchOrdersUseCase(OrdersRepository(createApiService()))) }
        viewModelCreators[SessionCheckViewModel::class.java] = Provider {
            SessionCheckViewModel(
                appStartupTaskProvider.get() as AppStartupTask,
                ApiCallUseCase(createApiService()),
                ctaActionMessageQueueProvider.get() as ActionState,
                offersDependencyProvider.get() as DeviceInfoProvider,
                configTimeoutProvider.get() as SvConfigTimeoutHandler,
                landingDependencyProvider.get() as MsalAuthManager,
            )
        }
        viewModelCreators[FeedbackViewModel::class.java] = Provider {
            FeedbackViewModel(createApiService(), selfiePhotoStoreProvider.get() as SelfiePhotoStore)
        }
        viewModelCreators[ProfileUpdateViewModel::class.java] = Provider {
            val userProfileRepo = userProfileRepoProvider.get() as UserProfileRepo
            ProfileUpdateViewModel(UpdateCommPreferencesUseCase(createApiService(), userProfileRepo), userProfileRepo)
        }
        viewModelCreators[ProfilePhotoViewModel::class.java] = Provider {
            val photoStore = selfiePhotoStoreProvider.get() as SelfiePhotoStore
            ProfilePhotoViewModel(photoStore, userProfileRepoProvider.get() as UserProfileRepo, SelfieDownloadUseCase(createApiService(), photoStore))
        }
        viewModelCreators[AuthViewModel::class.java] = Provider {
            val mcoRepo = createMcoRepository()
            val userProfileRepo = userProfileRepoProvider.get() as UserProfileRepo
            val msalAuthManager = landingDependencyProvider.get() as MsalAuthManager
            AuthViewModel(
                CreateMcoKeyUseCase(mcoRepo, KeystoreProvider(), userProfileRepo),
                AuthTokenUseCase(
                    KeystoreProvider(),
                    UuidStore(createPreferencesStore()),
                    mcoRepo,
                    userProfileRepo,
                    createLogUseCase(),
                    homeDependencyProvider.get() as BiometricAuthHelper2,
                    msalAuthManager,
                ),
                JwtIdTokenParser(JwtDecoder(), moshiFactoryProvider.get(), createLogUseCase()),
                msalAuthManager,
                pendingRequestProvider.get() as PendingRequestHolder,
                appStartupTaskProvider.get() as AppStartupTask,
            )
        }
        viewModelCreators[AccountSettingsViewModel::class.java] = Provider {
            AccountSettingsViewModel(
                appStartupTaskProvider.get() as AppStartupTask,
                UserTermsUpdater(createApiService()),
                offersDependencyProvider.get() as DeviceInfoProvider,
                sharedServiceProvider.get() as Analytics,
                createQuickTourFeatureChecker(),
            )
        }
        viewModelCreators[TermsCondViewModel::class.java] = Provider {
            TermsCondViewModel(
                TermsCondUseCase(
                    createApiService(),
                    CommPreferencesUpdater(userProfileRepoProvider.get() as UserProfileRepo),
                    McoTermsCondRepo(createPreferencesStore()),
                ),
                appStartupTaskProvider.get() as AppStartupTask,
                application,
            )
        }
        viewModelCreators[QuickTourViewModel::class.java] = Provider { QuickTourViewModel(createQuickTourFeatureChecker()) }
        viewModelCreators[FcmTokenListener::class.java] = Provider {
            val notificationRepo = notificationRepoProvider.get() as NotificationRepository
            FcmTokenListener(
                NotificationStatusSyncUseCase(notificationRepo, createLogUseCase()),
                createLogUseCase(),
                FirebaseInstanceWrapper(),
                FuelPriceLockNotifier(
                    notificationRepo,
                    configTimeoutProvider.get() as SvConfigTimeoutHandler,
                    pushNotificationManagerProvider.get() as PushNotificationManager,
                ),
                AndroidUtilsWrapper(application),
            )
        }
        viewModelCreators[VelocityTermsViewModel::class.java] = Provider {
            val velocityRepo = VelocityResponseStore(createPreferencesStore(), moshiFactoryProvider.get())
            val velocityData = VelocityStateHolder(velocityRepo)
            VelocityTermsViewModel(
                SettingsItemStrings(application),
                ServiceOwner(),
                VelocityDelinkUseCase(createApiService(), velocityData, velocityRepo, sharedStateProvider.get() as ErrorManager),
                velocityData,
                configTimeoutProvider.get() as SvConfigTimeoutHandler,
                configRepoProvider.get() as ConfigSyncScope,
                offersDependencyProvider.get() as DeviceInfoProvider,
                sharedServiceProvider.get() as Analytics,
                landingDependencyProvider.get() as MsalAuthManager,
            )
        }
        viewModelCreators[PayWithGoogleViewModel::class.java] = Provider {
            val reactBridge = reactBridgeProvider.get() as ReactBridgeViewModel
            PayWithGoogleViewModel(
                GooglePayEventLogger(reactBridge, userProfileRepoProvider.get() as UserProfileRepo),
                reactBridge,
                createPaymentMethodsRepository(),
            )
        }
        viewModelCreators[PayViewModel::class.java] = Provider {
            PayViewModel(reactBridgeProvider.get() as ReactBridgeViewModel, createPaymentMethodsRepository(), userProfileRepoProvider.get() as UserProfileRepo)
        }
        viewModelCreators[AuthViewModel2::class.java] = Provider {
            AuthViewModel2(ResourceTextHolder(application), landingDependencyProvider.get() as MsalAuthManager)
        }
        viewModelCreators[ProfileProgressViewModel::class.java] = Provider {
            ProfileProgressViewModel(
                userProfileRepoProvider.get() as UserProfileRepo,
                selfiePhotoStoreProvider.get() as SelfiePhotoStore,
                createMcoRepository(),
            )
        }
        viewModelCreators[GoogleWalletViewModel::class.java] = Provider {
            GoogleWalletViewModel(
                GoogleWalletTokenUseCase(createApiService()),
                ServiceOwner(),
                SettingsItemStrings(application),
                CommPreferencesUpdater(userProfileRepoProvider.get() as UserProfileRepo),
                featureUseCaseProvider.get() as FeatureUseCase,
                VelocityStateHolder(VelocityResponseStore(createPreferencesStore(), moshiFactoryProvider.get())),
                contactDependencyProvider.get() as ConfigLoader,
            )
        }
        viewModelCreators[GrabangoShopViewModel::class.java] = Provider {
            GrabangoShopViewModel(
                reactBridgeProvider.get() as ReactBridgeViewModel,
                userProfileRepoProvider.get() as UserProfileRepo,
                configRepoProvider.get() as ConfigSyncScope,
            )
        }
        viewModelCreators[AppRatingViewModel::class.java] = Provider {
            AppRatingViewModel(RatingPreferences(createPreferencesStore()), sharedServiceProvider.get() as Analytics)
        }
        viewModelCreators[LoyaltyCardViewModel::class.java] = Provider {
            LoyaltyCardViewModel(UserProfileUseCase(userProfileRepoProvider.get() as UserProfileRepo))
        }
        viewModelCreators[FuelTermsUrlFetcher::class.java] = Provider { FuelTermsUrlFetcher(configTimeoutProvider.get() as SvConfigTimeoutHandler) }
        viewModelCreators[McoRepositoryHolder::class.java] = Provider { McoRepositoryHolder(createMcoRepository()) }
        viewModelCreators[PumpNumberViewModel::class.java] = Provider {
            val papRepo = createPapTransactionRepository()
            PumpNumberViewModel(
                PapPrepareUseCase(createApiService()),
                PapRepoLoader(papRepo),
                PapCountSetter(application, papRepo),
                PapRepoResetTask(papRepo),
                RestrictedPumpUseCase(papRepo),
            )
        }
        viewModelCreators[PaymentMethodViewModel::class.java] = Provider {
            val papRepo = createPapTransactionRepository()
            val payRepo = createPaymentMethodsRepository()
            val papTrxStarter = PapTransactionStarter(
                papRepo,
                configRepoProvider.get() as ConfigSyncScope,
                userProfileRepoProvider.get() as UserProfileRepo,
                createLogUseCase(),
            )
            PaymentMethodViewModel(
                payRepo,
                papRepo,
                PapAuthorizeUseCase(createApiService(), papTrxStarter, sharedServiceProvider.get() as Analytics),
                Pap3DSCacheUseCase(payRepo, papTrxStarter),
                CachePumpNumberUseCase(papRepo),
                PreAuthAmountUseCase(papRepo, configRepoProvider.get() as ConfigSyncScope),
                SelectedAmountUpdate(papRepo),
                PapAmountCoercer(papRepo),
                SetPapStatusAction(papRepo),
            )
        }
        viewModelCreators[PreAuthAmountViewModel::class.java] = Provider {
            val papRepo = createPapTransactionRepository()
            PreAuthAmountViewModel(
                PreAuthAmountListUseCase(configRepoProvider.get() as ConfigSyncScope),
                PapAmountCoercer(papRepo),
                RestrictedPumpUseCase(papRepo),
                PreAuthAmountUseCase(papRepo, configRepoProvider.get() as ConfigSyncScope),
                SelectedAmountUpdate(papRepo),
            )
        }
        viewModelCreators[PreAuthViewModel::class.java] = Provider {
            val papRepo = createPapTransactionRepository()
            PreAuthViewModel(
                PapRepoLoader(papRepo),
                GetCachePapTrxUseCase(papRepo),
                DeleteCachePapTrxUseCase(papRepo),
                CachePumpNumberUseCase(papRepo),
                PreAuthAmountUseCase(papRepo, configRepoProvider.get() as ConfigSyncScope),
                SetPapStatusAction(papRepo),
                PapStateResetTask(papRepo),
            )
        }
        viewModelCreators[PapViewModel::class.java] = Provider {
            val papRepo = createPapTransactionRepository()
            PapViewModel(
                GetCachePapTrxUseCase(papRepo),
                DeleteCachePapTrxUseCase(papRepo),
                PreAuthAmountUseCase(papRepo, configRepoProvider.get() as ConfigSyncScope),
                papRepo,
                OrdersRepository(createApiService()),
            )
        }
        viewModelCreators[GrabangoViewModel::class.java] = Provider {
            val mcoRepo = createMcoRepository()
            GrabangoViewModel(
                DeleteCacheGrabangoTrxUseCase(grabangoTransactionDaoProvider.get() as GrabangoTransactionDao),
                mcoRepo,
                sharedStateProvider.get() as ErrorManager,
                createGrabangoNotificationFinder(mcoRepo),
            )
        }
        viewModelCreators[GrabangoCacheViewModel::class.java] = Provider {
            GrabangoCacheViewModel(
                DeleteCacheGrabangoTrxUseCase(grabangoTransactionDaoProvider.get() as GrabangoTransactionDao),
                createGrabangoNotificationFinder(createMcoRepository()),
            )
        }
        viewModelCreators[PreAuthViewModel2::class.java] = Provider {
            val papRepo = createPapTransactionRepository()
            PreAuthViewModel2(
                ConfigFetcher(configRepoProvider.get() as ConfigSyncScope),
                papRepo,
                createPaymentMethodsRepository(),
                CachePumpNumberUseCase(papRepo),
                PreAuthAmountUseCase(papRepo, configRepoProvider.get() as ConfigSyncScope),
            )
        }
        viewModelCreators[McoEnrollmentViewModel2::class.java] = Provider {
            val mcoTermsCondRepo = McoTermsCondRepo(createPreferencesStore())
            McoEnrollmentViewModel2(
                featureUseCaseProvider.get() as FeatureUseCase,
                McoEnrollStatusUseCase(mcoTermsCondRepo),
                HasVerifiedSelfieUseCase(userProfileRepoProvider.get() as UserProfileRepo),
                MarkMcoEnrolledUseCase(mcoTermsCondRepo),
                sharedStateProvider.get() as ErrorManager,
            )
        }
        viewModelCreators[McoRegistrationPaymentMethodsViewModel::class.java] = Provider { McoRegistrationPaymentMethodsViewModel() }
        viewModelCreators[RegistrationViewModel::class.java] = Provider {
            RegistrationViewModel(
                MCORegistrationUseCase(userProfileRepoProvider.get() as UserProfileRepo),
                sharedStateProvider.get() as ErrorManager,
                sharedServiceProvider.get() as Analytics,
            )
        }
        viewModelCreators[CheckoutViewModel::class.java] = Provider {
            CheckoutViewModel(
                reactBridgeProvider.get() as ReactBridgeViewModel,
                CancelPaymentTransactionUseCase(createApiService()),
                createPaymentMethodsRepository(),
                userProfileRepoProvider.get() as UserProfileRepo,
                createMcoRepository(),
                configRepoProvider.get() as ConfigSyncScope,
            )
        }
        viewModelCreators[McoScanViewModel::class.java] = Provider {
            val api = createApiService()
            val featureUseCase = featureUseCaseProvider.get() as FeatureUseCase
            val bluetoothProvider = mcoBluetoothProvider.get() as McoBluetoothProvider
            val papRepo = createPapTransactionRepository()
            McoScanViewModel(
                McoBeaconUseCase(createMcoRepository(), bluetoothProvider, LocationHelper(application)),
                StoreLocatorUseCase(api, featureUseCase),
                featureUseCase,
                bluetoothProvider,
                McoServiceStatusQueue(),
                GetMcoCurrentServiceStatusUseCase(McoServiceReceiver(application, LocationHelper(application), LocationResultCallback(), application)),
                GetLocationWithinThresholdUseCase(),
                GetNearbyPapStoreUseCase(papRepo, LocationHelper(application)),
                McoResourceProvider(application),
                papRepo,
                sharedServiceProvider.get() as Analytics,
                createPreferencesStore(),
            )
        }
        viewModelCreators[SelfieViewModel::class.java] = Provider {
            val photoStore = selfiePhotoStoreProvider.get() as SelfiePhotoStore
            SelfieViewModel(
                UploadSelfieUseCase(createApiService(), photoStore),
                photoStore,
                SelfieResourceProvider(application),
                McoEnrolmentUseCase(userProfileRepoProvider.get() as UserProfileRepo, photoStore, McoTermsCondRepo(createPreferencesStore())),
                configTimeoutProvider.get() as SvConfigTimeoutHandler,
                sharedServiceProvider.get() as Analytics,
            )
        }
        viewModelCreators[SelfieCaptureViewModel::class.java] = Provider {
            val configSyncScope = configRepoProvider.get() as ConfigSyncScope
            SelfieCaptureViewModel(
                configSyncScope,
                selfiePhotoStoreProvider.get() as SelfiePhotoStore,
                OrientationPreservingImageWriter(configSyncScope, application),
            )
        }
        viewModelCreators[PaymentMethodsViewModel2::class.java] = Provider {
            val userProfileRepo = userProfileRepoProvider.get() as UserProfileRepo
            val payRepo = createPaymentMethodsRepository()
            PaymentMethodsViewModel2(
                FindPaymentMethodUseCase(userProfileRepo, payRepo),
                AddCardAPIUseCase(createApiService(), userProfileRepo, payRepo),
                payRepo,
                reactBridgeProvider.get() as ReactBridgeViewModel,
                StringResourceProvider(application),
                sharedServiceProvider.get() as Analytics,
            )
        }
        viewModelCreators[StoreLocatorViewModel::class.java] = Provider {
            StoreLocatorViewModel(
                StoreLocatorUseCase(createApiService(), featureUseCaseProvider.get() as FeatureUseCase),
                LocationHelper(application),
                LocationSettingsChecker(application),
            )
        }
        viewModelCreators[StoreLocatorSearchViewModel::class.java] = Provider {
            StoreLocatorSearchViewModel(StoreLocatorUseCase(createApiService(), featureUseCaseProvider.get() as FeatureUseCase))
        }
        viewModelCreators[StoreLocatorDetailsViewModel::class.java] = Provider { StoreLocatorDetailsViewModel(createApiService(), LocationHelper(application), application) }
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
        ConfigLoader(application, preferencesProvider.get() as AppPreferences, moshiFactoryProvider.get(), ResourceUtils(application))

    fun createApiService(): SyviRiaApi = apiServiceProvider.get() as SyviRiaApi

    fun createOkHttpClient(): OkHttpClient = okHttpClientProvider.get() as OkHttpClient

    /** Adds the device headers and the signature the backend checks to each request. */
    fun createSecurityRepo(): SignedRequestInterceptor = SignedRequestInterceptor(
        moshiFactoryProvider.get(),
        JniBridgeHolder(JniBridge()),
        UuidStore(createPreferencesStore()),
        ResourceProvider2(application),
        ApiServiceSelector(contactDependencyProvider.get() as ConfigLoader),
        landingDependencyProvider.get() as MsalAuthManager,
    )

    fun createSyncService(): NotificationRepository = notificationRepoProvider.get() as NotificationRepository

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
            PapTrxActionUseCase(createPapTransactionRepository()),
            GrabangoNotificationUseCase(createMcoRepository()),
            PaymentMethodsRepository(prefs, api, userProfileRepo),
            InMobileResourceProvider(baseUrlProvider.get() as String),
            ContextHolder2(application),
            SystemAlertRepository(api, prefs as SharedPrefsStore),
            userProfileRepo,
        )
    }

    fun createLogUseCase(): LogErrorsUseCase = logErrorsProvider.get()

    fun createPapTransactionRepository(): PapTransactionRepository = papTransactionRepositoryProvider.get() as PapTransactionRepository

    // One repository for the app: the store found at the pump is kept in it for the next screens.
    private val papTransactionRepositoryProvider = ScopedProvider(Provider {
        PapTransactionRepository(
            createPreferencesStore(),
            createApiService(),
            userProfileRepoProvider.get() as UserProfileRepo,
            papTransactionDaoProvider.get() as PapTransactionDao,
        )
    })

    fun createPaymentMethodsRepository(): PaymentMethodsRepository =
        PaymentMethodsRepository(createPreferencesStore(), createApiService(), userProfileRepoProvider.get() as UserProfileRepo)

    fun createQuickTourFeatureChecker(): QuickTourFeatureChecker = QuickTourFeatureChecker(
        featureUseCaseProvider.get() as FeatureUseCase,
        QuickTourItemsProvider(application),
        QuickTourSource(quickTourDaoProvider.get() as SvQuickTourDao, createPreferencesStore()),
    )

    fun createMcoRepository(): McoRepository = McoRepository(
        createApiService(),
        createPreferencesStore(),
        userProfileRepoProvider.get() as UserProfileRepo,
        grabangoTransactionDaoProvider.get() as GrabangoTransactionDao,
    )

    fun createGrabangoNotificationFinder(mcoRepo: McoRepository): GrabangoNotificationFinder = GrabangoNotificationFinder(
        mcoRepo,
        userProfileRepoProvider.get() as UserProfileRepo,
        notificationRepoProvider.get() as NotificationRepository,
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
        app.eventManager = reactBridgeProvider.get() as ReactBridgeViewModel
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
