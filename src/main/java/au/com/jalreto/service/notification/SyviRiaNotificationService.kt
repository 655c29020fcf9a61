/*
 * Receives Firebase Cloud Messaging callbacks and hands each one to notificationController on a
 * coroutine in ApplicationScope, so the work continues on the IO dispatcher after the callback
 * returns. onCreate injects the service through the application's injector before any callback
 * runs, and that injection is how notificationController and androidInjector get set. If the
 * application is not an InjectorHost, creation fails.
 */
package au.com.jalreto.service.notification

import com.google.firebase.messaging.FirebaseMessagingService
import unnamed.AndroidInjector2
import unnamed.ApplicationScope
import unnamed.CoroutineDispatchers
import unnamed.DispatchingInjector
import dagger.android.HasAndroidInjector
import unnamed.InjectionChecks
import unnamed.InjectorHost
import unnamed.PushMessageCoroutine
import unnamed.PushNotificationHandler
import com.google.firebase.messaging.RemoteMessage
import unnamed.SharedCoroutineContext
import timber.log.Timber
import unnamed.TokenRefreshCoroutine
import kotlinx.coroutines.launch

class SyviRiaNotificationService: FirebaseMessagingService(), HasAndroidInjector {

    lateinit var notificationController: PushNotificationHandler

    lateinit var androidInjector: DispatchingInjector

    /**
     * The app's injector, handed to the service when it is injected.
     */
    lateinit var injector: AndroidInjector2

    override fun androidInjector() = androidInjector

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.i("Message data payload: ${remoteMessage.data}")

        ApplicationScope.launch(
            CoroutineDispatchers.IO,
            block = PushMessageCoroutine(notificationController, remoteMessage.data, null)
        )
    }

    override fun onNewToken(token: String) {
        Timber.i("Push - Token received")

        // Unlike message handling, a token refresh also runs in SharedCoroutineContext.context,
        // combined with the IO dispatcher.
        ApplicationScope.launch(
            SharedCoroutineContext.context + CoroutineDispatchers.IO,
            block = TokenRefreshCoroutine(notificationController, token, null)
        )
    }

    override fun onCreate() {
        // Injection must finish before the callbacks read the lateinit fields, because reading one
        // that was never set throws UninitializedPropertyAccessException.
        super.onCreate()
        val incomingApplication = application
        if (incomingApplication is InjectorHost) {
            val injector = incomingApplication.androidInjector()
            InjectionChecks.checkNotNull("%s.androidInjector() returned null", injector, incomingApplication.javaClass)
            injector.inject(this)
        } else {
            throw RuntimeException(incomingApplication.javaClass.canonicalName + " does not implement " + InjectorHost::class.java.canonicalName)
        }
    }
}
