/*
 * Wires dependencies by hand into objects that are built outside the dependency graph. The class
 * of object is chosen by type. For a SyviRiaNotificationService, inject pulls providers and
 * factories from DependencyGraph and builds a PushNotificationHandler from them. Part of the
 * network stack is built locally along the way: a body-level logging interceptor, a lenient Moshi
 * converter and a Retrofit API feeding the config sync scope. The handler and an activity injector
 * are then assigned onto the service.
 */
package unnamed

import au.com.jalreto.broadcastreceivers.UpgradeReceiver
import au.com.jalreto.service.notification.SyviRiaNotificationService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * type picks what inject() injects: 0 for BackgroundJobMarker, 1 for SyviRiaNotificationService,
 * any other value for UpgradeReceiver. The secondary constructors set 0, 1 and 2 by which overload
 * is called; i is never read.
 */
class ComponentInjector(
  val component: DependencyGraph,
  var type: Int,
  i: Int,
) : Injector {
  constructor(component: DependencyGraph) : this(component, 0, 0)

  constructor(component: DependencyGraph, i: Int) : this(component, 1, 0)

  constructor(component: DependencyGraph, o: Any) : this(component, 2, 0)

  /**
   * Casts instance to the class expected for the current type, so a mismatched object throws
   * ClassCastException.
   */
  override fun inject(instance: Any) {
    when (type) {
      0 -> {
        val marker = instance as BackgroundJobMarker?
        return
      }
      1 -> {
        val service = instance as SyviRiaNotificationService
        val notificationTypeParser = component.moshiProvider.get()
        // createSyncService is called here for the status sync use case and again below for the
        // dispatcher. Whether both calls return one shared object is decided by DependencyGraph.
        val notificationRepo = component.createSyncService()
        val logWriter = component.createLogUseCase()
        val statusSyncUseCase = NotificationStatusSyncUseCase(notificationRepo, logWriter)
        val app = component.application
        val workManagerHolder = WorkManagerHolder(app)
        val mapKeys = component.mapKeyProvider.get()
        val notificationRepo1 = component.createSyncService()
        val geo = component.geoProvider.get()
        val fuel = component.fuelProvider.get()
        val storeLocator = component.storeLocatorProvider.get()
        val notificationDispatcher =
          NotificationDispatcher(app, workManagerHolder, mapKeys, notificationRepo1, geo, fuel, storeLocator)
        val dataStore = component.dataStoreProvider.get()
        val apiService = component.createApiService()
        val client: OkHttpClient = component.createOkHttpClient()
        val securityRepo = component.createSecurityRepo()
        val logger = NetworkLogger()
        val interceptor = HttpLoggingInterceptor(logger)
        // At BODY level, OkHttp's logging interceptor records request and response lines, headers
        // and bodies, and writes them through NetworkLogger.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val authenticator = component.authenticatorProvider.get()
        val moshi = component.moshiFactoryProvider.get()
        // In lenient mode, Moshi's converter accepts JSON that strict parsing would reject.
        val factory: MoshiConverterFactory = MoshiConverterFactory.create(moshi).asLenient()
        ImageViewBindingAdapter.checkProvided(factory)
        // This API joins apiService from the graph inside ConfigSyncScope. It uses the graph's
        // client, security repo and authenticator together with the local interceptor, base URL
        // and converter.
        val api =
          ApiFactory.createApi(
            component.networkModule,
            client,
            securityRepo,
            interceptor,
            authenticator,
            "https://api.shop.example/",
            factory,
          )
        val configSyncScope: ConfigSyncScope = ConfigSyncScope(dataStore, apiService, api)
        val timeoutHandler: SvConfigTimeoutHandler = SvConfigTimeoutHandler(configSyncScope)
        val logUseCase = component.createLogUseCase()
        val analytics = component.loggingProvider.get()
        val preferencesStore = component.createPreferencesStore()
        val prefsHolder = SharedPrefsHolder(preferencesStore)
        val authManager = MsalAuthManager(app, prefsHolder)
        // The notification controller is assigned before the injector. The cast above throws
        // ClassCastException before anything is built if the instance is not this service type.
        service.notificationController =
          PushNotificationHandler(
                notificationTypeParser,
                statusSyncUseCase,
                notificationDispatcher,
                timeoutHandler,
                logUseCase,
                analytics,
                authManager,
              )
        service.injector = component.createActivityInjector()
        return
      }

      else -> {
        // Reached for type 2, set by the constructor taking Any, and for any other value outside 0
        // and 1.
        val receiver = instance as UpgradeReceiver
        component.createPreferencesStore()
        val locationPermission = component.locationPermissionProvider.get()
        return
      }
    }
  }
}
