package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Without the in-app feedback form the user is sent to the support contact page; the label and
 * category name the option chosen.
 */
fun Fragment.contactSupport(analyticsLabel: String, analyticsCategory: String) = openContactForm()

/**
 * A scope of its own for background work that no screen waits for.
 */
fun newCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
