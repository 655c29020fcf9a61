package unnamed

import au.com.jalreto.broadcastreceivers.UpgradeReceiver
import au.com.jalreto.service.notification.SyviRiaNotificationService
import com.squareup.moshi.Moshi

/**
 * type picks what a() injects: 0 for BackgroundJobMarker, 1 for SyviRiaNotificationService,
 * any other value for UpgradeReceiver. The secondary constructors set 0, 1 and 2 by which overload
 * is called; i is never read.
 */
class ComponentInjector(
  val component: DependencyGraph,
  var type: Int,
  i: Int,
) : ij {
  constructor(component: DependencyGraph) : this(component, 0, 0)

  constructor(component: DependencyGraph, i: Int) : this(component, 1, 0)

  constructor(component: DependencyGraph, o: Any) : this(component, 2, 0)

  /**
   * Casts o to the class expected for the current type, so a mismatched object throws
   * ClassCastException.
   */
  override fun a(o: Any) {
    when (type) {
      0 -> {
        // This branch assigns nothing.
        val marker = o as BackgroundJobMarker?
        return
      }
      1 -> {
        val service = o as SyviRiaNotificationService
        val notificationTypeParser = component.moshiFactoryProvider.get() as Moshi
        val notificationRepo = component.notificationRepoProvider.get() as NotificationRepository
        val logWriter = component.createLogUseCase()
        val statusSyncUseCase = NotificationStatusSyncUseCase(notificationRepo, logWriter)
        val app = component.application
        val workManagerHolder = WorkManagerHolder(app)
        val mapKeys = NotificationHelper(app)
        val notificationRepo1 = component.notificationRepoProvider.get() as NotificationRepository
        val geo = ContextHolder2(app)
        val fuel = component.createPapTransactionRepository()
        val storeLocator = component.createMcoRepository()
        val notificationDispatcher =
          NotificationDispatcher(app, workManagerHolder, mapKeys, notificationRepo1, geo, fuel, storeLocator)
        val dataStore = component.contactDependencyProvider.get() as ConfigLoader
        val apiService = component.createApiService()
        // The config API on the short-timeout host, with the graph's signed client.
        val api = component.configApiProvider.get() as ConfigApi
        val configSyncScope: ConfigSyncScope = ConfigSyncScope(dataStore, apiService, api)
        val timeoutHandler = ConfigFetcher(configSyncScope)
        val logUseCase = component.createLogUseCase()
        val analytics = component.sharedServiceProvider.get() as Analytics
        val authManager = component.landingDependencyProvider.get() as MsalAuthManager
        // Only notificationController and injector are set on the service.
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
        val receiver = o as UpgradeReceiver
        component.createPreferencesStore()
        val locationPermission = component.permissionsDependencyProvider.get()
        return
      }
    }
  }
}
