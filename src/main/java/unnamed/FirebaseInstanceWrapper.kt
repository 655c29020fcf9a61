package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/**
 * This install's Firebase messaging registration.
 */
class FirebaseInstanceWrapper {
    fun getToken(): Task<String> = FirebaseMessaging.getInstance().token
}
