/*
 * Stores device and advertising IDs in the Tealium instance's shared preferences and copies them,
 * with the saved visitor ID, into visitorData. It then runs a ResponseHandler task, or queues it
 * until the instance is ready. It returns without doing anything when TealiumRegistry holds no
 * instance.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentLinkedQueue

class DeviceIdentitySaver(
  private val deviceIdProvider: AnalyticsTracker,
  private val application: Application, 
  private val dispatcher: LogErrorsUseCase, 
  private val visitorData: TealiumIdentifierStore, 
) {
  suspend fun save() {
    val tealium = TealiumRegistry.instance ?: return

    val sharedPrefs = tealium.storage.preferences as SharedPreferences?
    
    val deviceId = deviceIdProvider.uuidRepository.getUuid()
    
    val advertisingId = AndroidInfo.instance.fetchAdvertisingId(application, dispatcher)

    // commit() writes synchronously, so the prefs are updated before the visitor ID is read back.
    // The !! throws if the instance has no preferences.
    sharedPrefs!!
      .edit()
      .putString("device_id", deviceId)
      .putString("device_advertising_id", advertisingId)
      .commit()

    val visitorId = sharedPrefs.getString("tealium_visitor_id", "").orEmpty()

    visitorData.setValue(AuthPolicyKeys.VISITOR_ID, visitorId)
    visitorData.setValue(AuthPolicyKeys.DEVICE_ID, deviceId)
    visitorData.setValue(AuthPolicyKeys.ADVERTISING_ID, advertisingId)

    "Visitor ID: ".plus(visitorId)
    CrashReporter.log()
    CrashReporter.log()
    // Runs the task right away when the instance is ready, otherwise queues it
    val task = QueuedTask(ResponseHandler(visitorData))
    if (tealium.isReady) {
      (tealium.executor as TaskExecutor).execute(task)
    } else {
      // The pending queue is created lazily, the first time a task must wait.
      if (tealium.pendingTasks == null) {
        tealium.pendingTasks = ConcurrentLinkedQueue()
      }
      tealium.pendingTasks.add(task)
    }
  }
}
