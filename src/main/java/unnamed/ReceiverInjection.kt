package unnamed

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Injects a broadcast receiver from the application's injector.
 */
object ReceiverInjection {
    @JvmStatic
    fun inject(receiver: BroadcastReceiver, context: Context) {
        val app = context.applicationContext
        // Only an application that supplies injectors can inject the receiver.
        if (app !is InjectorHost) {
            throw RuntimeException("${app.javaClass.canonicalName} does not implement ${InjectorHost::class.java.canonicalName}")
        }
        app.androidInjector().inject(receiver)
    }
}
