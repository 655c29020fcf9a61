/*
 * Builds one kind of object per instance, picked by an integer id that get() switches on. Ids 0 to
 * 15 pull six dependencies from the stored providers, cast each one to the type that branch
 * expects and pass them to a view model, fragment, repository or interceptor constructor. The else
 * branch assembles an OkHttp client from a network module and five providers. The first
 * constructor serves the numbered branches, and the second fixes id at 16 so that it feeds the
 * client branch. Which slot holds which dependency differs per id, so callers must fill the slots
 * in the order each branch reads them.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import au.com.jalreto.ui.home.pap.PapInstructionsFragment
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import au.com.jalreto.ui.start.landing.LandingFragment
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment
import java.time.Duration
import com.squareup.moshi.Moshi
import androidx.fragment.app.FragmentFactory
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

open class SwitchingProviderFactory : DependencyFactory {
    /**
     * Fixed at construction and read only by get() to choose the branch.
     */
    val id: Int
    // A provider for ids 0..15, the network module otherwise
    val sixthDependency: Any
    /**
     * The five slots are read by position, and the type expected in each slot changes with id. For
     * example, firstProvider must yield a Moshi for id 0 but a LoyaltyOffersRepository for id 2.
     */
    val firstProvider: Provider<*>
    val secondProvider: Provider<*>
    val thirdProvider: Provider<*>
    val fourthProvider: Provider<*>
    val fifthProvider: Provider<*>

    /**
     * Used for the numbered branches. id should be 0..15, because any other value, negative ones
     * included, falls into the else branch. That branch casts sixthDependency to NetworkModule, so
     * it needs the second constructor's arguments.
     */
    constructor(
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>,
        sixthDependency: Provider<*>,
        id: Int
    ) {
        this.id = id
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        // Typed Any so the same field can hold this provider or, from the other constructor, a
        // NetworkModule. The numbered branches cast it back to Provider.
        this.sixthDependency = sixthDependency
    }

    /**
     * Used for the client branch. id is always 16 here, which matches no numbered case, so get()
     * takes the else path. There the module is cast back from sixthDependency, and the five slots
     * supply, in order, the fingerprinting interceptor, the attestation interceptor, the API
     * request interceptor, the logger and the authenticator. The delegate providers are stored
     * widened to Provider<*>.
     */
    constructor(
        module: NetworkModule,
        firstProvider: Provider<*>,
        secondProvider: DelegateProvider,
        thirdProvider: DelegateProvider,
        fourthProvider: DelegateProvider,
        fifthProvider: DelegateProvider
    ) {
        this.id = 16
        this.sixthDependency = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
    }

    /**
     * Each call reads every provider it needs again and constructs a new result object. Whether
     * the dependencies themselves are shared depends on how each provider is bound. If a provider
     * yields a value that is not of the cast type, the cast throws ClassCastException.
     */
    override fun get(): Any {
        when (id) {
            // Id 0 passes the JSON converter, session, device-state, resource, service-selector
            // and auth dependencies to ApiRequestInterceptor in slot order, first to sixth.
            0 -> {
                val jsonConverter = firstProvider.get() as Moshi
                val sessionManager = secondProvider.get() as JniBridgeHolder
                val deviceStateRepository = thirdProvider.get() as UuidStore
                val rdsDataRepository = fourthProvider.get() as ResourceProvider2
                val preferenceRepository = fifthProvider.get() as ApiServiceSelector
                val authenticationManager = (sixthDependency as Provider<*>).get() as MsalAuthManager
                return ApiRequestInterceptor(jsonConverter, sessionManager, deviceStateRepository, rdsDataRepository, preferenceRepository, authenticationManager)
            }
            // Id 1 forms LoyaltyOffersRepository from the offers and price-lock DAOs, the API, the
            // user profile, preferences and the location helper.
            1 -> {
                val appDatabase = firstProvider.get() as OffersDao
                val loyaltyOffersDAO = secondProvider.get() as FuelPriceLockDao
                val backendApi = thirdProvider.get() as SyviRiaApi
                val userProfileDataSource = fourthProvider.get() as UserProfileRepo
                val authLocalDataSource = fifthProvider.get() as AppPreferences
                val googleLocationManager = (sixthDependency as Provider<*>).get() as LocationHelper
                return LoyaltyOffersRepository(appDatabase, loyaltyOffersDAO, backendApi, userProfileDataSource, authLocalDataSource, googleLocationManager)
            }
            // Id 2 reads a LoyaltyOffersRepository from its first slot, which is the same type
            // that id 1 builds.
            2 -> {
                val loyaltyOffersRepository = firstProvider.get() as LoyaltyOffersRepository
                val authLocalDataSource = secondProvider.get() as AppPreferences
                val dateCountdownFormatter = thirdProvider.get() as DateCountdownFormatter
                val appPreferences = fourthProvider.get() as SvConfigTimeoutHandler
                val rewardsRepository = fifthProvider.get() as CommPreferencesUpdater
                val loyaltyBarcodesRepository = (sixthDependency as Provider<*>).get() as LoyaltyTrackerRepository
                return OffersViewModel(loyaltyOffersRepository, authLocalDataSource, dateCountdownFormatter, appPreferences, rewardsRepository, loyaltyBarcodesRepository)
            }
            3 -> {
                val loginValidationUseCase = firstProvider.get() as AppStartupTask
                val validFuelDiscountCardUseCase = secondProvider.get() as ApiCallUseCase
                val paymentService = thirdProvider.get() as ActionState
                val deviceDataRepository = fourthProvider.get() as DeviceInfoProvider
                val appPreferences = fifthProvider.get() as SvConfigTimeoutHandler
                val authenticationManager = (sixthDependency as Provider<*>).get() as MsalAuthManager
                return SessionCheckViewModel(loginValidationUseCase, validFuelDiscountCardUseCase, paymentService, deviceDataRepository, appPreferences, authenticationManager)
            }
            // Ids 4 and 7 to 15 return fragments or view models, and the slot holding a shared
            // dependency moves around. ErrorManager comes from fourthProvider for ids 4, 9, 13 and
            // 15, from thirdProvider for ids 7 and 8, and from secondProvider for ids 11 and 14.
            4 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory
                val authLocalDataSource = secondProvider.get() as SharedPreferencesStore
                val facebookLogger = thirdProvider.get() as Analytics
                val errorManager = fourthProvider.get() as ErrorManager
                val mTDFragmentFactory = fifthProvider.get() as FragmentFactory
                val dfcInjector = (sixthDependency as Provider<*>).get() as AndroidInjector2
                return FuelPriceFragment(viewModelFactory, authLocalDataSource, facebookLogger, errorManager, mTDFragmentFactory, dfcInjector)
            }
            5 -> {
                val reactBridgeViewModel = firstProvider.get() as ReactBridgeViewModel
                val supervisorJob = secondProvider.get() as CancelPaymentTransactionUseCase
                val paymentGateway = thirdProvider.get() as PaymentMethodsRepository
                val userProfileDataSource = fourthProvider.get() as UserProfileRepo
                val addFarePaymentWorker = fifthProvider.get() as McoRepository
                val checkoutInjector = (sixthDependency as Provider<*>).get() as ConfigSyncScope
                return CheckoutViewModel(reactBridgeViewModel, supervisorJob, paymentGateway, userProfileDataSource, addFarePaymentWorker, checkoutInjector)
            }
            6 -> {
                val selfieVerificationUseCase = firstProvider.get() as UploadSelfieUseCase
                val capturedPhotoStore = secondProvider.get() as SelfiePhotoStore
                val uiThemeManager = thirdProvider.get() as SelfieResourceProvider
                val bouncerManager = fourthProvider.get() as McoEnrolmentUseCase
                val appPreferences = fifthProvider.get() as SvConfigTimeoutHandler
                val facebookLogger = (sixthDependency as Provider<*>).get() as Analytics
                return SelfieViewModel(selfieVerificationUseCase, capturedPhotoStore, uiThemeManager, bouncerManager, appPreferences, facebookLogger)
            }
            // Id 7 casts its fourth and fifth slots to FragmentFactory and AndroidInjector, while
            // id 8 expects AppFragmentFactory and AppInjector in those same slots.
            7 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory
                val mTDDialogFactory = secondProvider.get() as DialogFactoryProvider
                val errorManager = thirdProvider.get() as ErrorManager
                val mTDFragmentFactory = fourthProvider.get() as FragmentFactory
                val dfcInjector = fifthProvider.get() as AndroidInjector
                val facebookLogger = (sixthDependency as Provider<*>).get() as Analytics
                return PapInstructionsFragment(viewModelFactory, mTDDialogFactory, errorManager, mTDFragmentFactory, dfcInjector, facebookLogger)
            }
            8 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory
                val mTDDialogFactory = secondProvider.get() as DialogFactoryProvider
                val errorManager = thirdProvider.get() as ErrorManager
                val mTDFragmentFactory = fourthProvider.get() as AppFragmentFactory
                val dfcInjector = fifthProvider.get() as AppInjector
                val facebookLogger = (sixthDependency as Provider<*>).get() as Analytics
                return PapSelectPumpFragment(viewModelFactory, mTDDialogFactory, errorManager, mTDFragmentFactory, dfcInjector, facebookLogger)
            }
            // Id 9 takes its FragmentInjector from the sixth slot, while id 11 reads the same type
            // from fourthProvider.
            9 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory
                val mTDDialogFactory = secondProvider.get() as DialogFactoryProvider
                val facebookLogger = thirdProvider.get() as Analytics
                val errorManager = fourthProvider.get() as ErrorManager
                val mTDFragmentFactory = fifthProvider.get() as FragmentFactory
                val dfcInjector = (sixthDependency as Provider<*>).get() as FragmentInjector
                return AccountAndSettingsFragment(viewModelFactory, mTDDialogFactory, facebookLogger, errorManager, mTDFragmentFactory, dfcInjector)
            }
            10 -> {
                val rewardsRepository = firstProvider.get() as CommPreferencesUpdater
                val communicationSettingsRepository = secondProvider.get() as ResponseRepository
                val appPreferences = thirdProvider.get() as SvConfigTimeoutHandler
                val resourceManager = fourthProvider.get() as ResourceStringProvider
                val integrationManager = fifthProvider.get() as ConfigLoader
                val authenticationManager = (sixthDependency as Provider<*>).get() as MsalAuthManager
                return SettingsViewModel(rewardsRepository, communicationSettingsRepository, appPreferences, resourceManager, integrationManager, authenticationManager)
            }
            11 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory
                val errorManager = secondProvider.get() as ErrorManager
                val mTDFragmentFactory = thirdProvider.get() as AppFragmentFactory
                val dfcInjector = fourthProvider.get() as FragmentInjector
                val mTDDialogFactory = fifthProvider.get() as DialogFactoryProvider
                val facebookLogger = (sixthDependency as Provider<*>).get() as Analytics
                return FeedbackFragment(viewModelFactory, errorManager, mTDFragmentFactory, dfcInjector, mTDDialogFactory, facebookLogger)
            }
            // Id 12 builds PaymentMethodsViewModel2 from the payment-method lookup and add-card
            // use cases, the payment repository, the bridge view model, strings and analytics.
            12 -> {
                val findPaymentMethodUseCase = firstProvider.get() as FindPaymentMethodUseCase
                val supervisorScope = secondProvider.get() as AddCardAPIUseCase
                val paymentGateway = thirdProvider.get() as PaymentMethodsRepository
                val reactBridgeViewModel = fourthProvider.get() as ReactBridgeViewModel
                val mTDStringManager = fifthProvider.get() as StringResourceProvider
                val facebookLogger = (sixthDependency as Provider<*>).get() as Analytics
                return PaymentMethodsViewModel2(findPaymentMethodUseCase, supervisorScope, paymentGateway, reactBridgeViewModel, mTDStringManager, facebookLogger)
            }
            // Ids 13 and 14 expect ViewModelFactory2 rather than ViewModelFactory. Id 14 reads
            // analytics from its first slot and the factory from its fourth.
            13 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory2
                val facebookLogger = secondProvider.get() as Analytics
                val deviceDataRepository = thirdProvider.get() as DeviceInfoProvider
                val errorManager = fourthProvider.get() as ErrorManager
                val mTDFragmentFactory = fifthProvider.get() as FragmentFactory
                val dfcInjector = (sixthDependency as Provider<*>).get() as AndroidInjector2
                return VelocityFragment(viewModelFactory, facebookLogger, deviceDataRepository, errorManager, mTDFragmentFactory, dfcInjector)
            }
            14 -> {
                val facebookLogger = firstProvider.get() as Analytics
                val errorManager = secondProvider.get() as ErrorManager
                val mTDFragmentFactory = thirdProvider.get() as FragmentFactory
                val viewModelFactory = fourthProvider.get() as ViewModelFactory2
                val dfcInjector = fifthProvider.get() as AndroidInjector2
                val authenticationManager = (sixthDependency as Provider<*>).get() as MsalAuthManager
                return LandingFragment(facebookLogger, errorManager, mTDFragmentFactory, viewModelFactory, dfcInjector, authenticationManager)
            }
            15 -> {
                val viewModelFactory = firstProvider.get() as ViewModelFactory
                val mTDDialogFactory = secondProvider.get() as DialogFactoryProvider
                val facebookLogger = thirdProvider.get() as Analytics
                val errorManager = fourthProvider.get() as ErrorManager
                val mTDFragmentFactory = fifthProvider.get() as FragmentFactory
                val dfcInjector = (sixthDependency as Provider<*>).get() as AndroidInjector2
                return TermsCondLoadingFragment(viewModelFactory, mTDDialogFactory, facebookLogger, errorManager, mTDFragmentFactory, dfcInjector)
            }
            else -> return createOkHttpClient(
                sixthDependency as NetworkModule,
                firstProvider.get() as DeviceFingerprintingInterceptor,
                secondProvider.get() as AttestationInterceptor,
                thirdProvider.get() as ApiRequestInterceptor,
                fourthProvider.get() as HttpLoggingInterceptor,
                fifthProvider.get() as Authenticator
            )
        }
    }

    companion object {
        /**
         * Application interceptors run in the order they are added. Each request therefore passes
         * the attestation, fingerprinting and API request interceptors before the logging
         * interceptor sees it, and responses travel back through them in reverse. OkHttp asks the
         * authenticator for new credentials when a response comes back 401.
         */
        @JvmStatic
        fun createOkHttpClient(module: NetworkModule, deviceFingerprintingInterceptor: DeviceFingerprintingInterceptor, playIntegrityApiInterceptor: AttestationInterceptor, sevenApiInterceptor: ApiRequestInterceptor, logInterceptor: HttpLoggingInterceptor, authenticator: Authenticator): OkHttpClient {
            // Read and write waits are capped at 20 seconds each, and each client built here gets
            // its own new SessionCookieJar instance.
            val okHttpClient = OkHttpClient.Builder()
                .authenticator(authenticator)
                .addInterceptor(playIntegrityApiInterceptor)
                .addInterceptor(deviceFingerprintingInterceptor)
                .addInterceptor(sevenApiInterceptor)
                .addInterceptor(logInterceptor)
                .readTimeout(Duration.ofSeconds(20))
                .writeTimeout(Duration.ofSeconds(20))
                .writeTimeout(Duration.ofSeconds(20))
                .cookieJar(SessionCookieJar())
                .build()
            NullChecks.checkProvided(okHttpClient)
            return okHttpClient
        }
    }
}
