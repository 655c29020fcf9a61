package unnamed

import javax.inject.Provider

/**
 * A provider of a class built from nothing: each call builds a new instance.
 */
abstract class StatelessFactory : Provider<Any?>

/** The location callback of the fuel and Pay & Go screens. */
class FuelStatelessFactory private constructor() : StatelessFactory() {
    override fun get(): Any? = LocationResultCallback()

    companion object {
        @JvmField
        val instance = FuelStatelessFactory()
    }
}

/** The check of the B2C redirect actions the sign-in screen accepts. */
class AuthStatelessFactory private constructor() : StatelessFactory() {
    override fun get(): Any? = SupportedAppLinkChecker(CoroutineDispatchers.background)

    companion object {
        @JvmField
        val instance = AuthStatelessFactory()
    }
}

/** The receiver of the notification broadcasts the notification and pay-at-pump screens register. */
class NotificationStatelessFactory private constructor() : StatelessFactory() {
    override fun get(): Any? = NotificationBroadcastReceiver()

    companion object {
        @JvmField
        val instance = NotificationStatelessFactory()
    }
}

/** The location callback the Pay & Go permission checks follow. */
class PermissionsStatelessFactory private constructor() : StatelessFactory() {
    override fun get(): Any? = LocationResultCallback()

    companion object {
        @JvmField
        val instance = PermissionsStatelessFactory()
    }
}
