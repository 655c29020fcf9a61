package unnamed

import au.com.jalreto.exceptions.ForceUpgradeException
import au.com.jalreto.exceptions.MaintenanceException
import au.com.jalreto.exceptions.SafeModeException

/**
 * Whether the error stops the whole app rather than one screen: the backend is down for
 * maintenance, in safe mode, or asks for an upgrade.
 */
fun Throwable?.isSiteFailure(): Boolean =
    this is MaintenanceException || this is SafeModeException || this is ForceUpgradeException
