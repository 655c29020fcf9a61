/*
 * Passes each successful task result, possibly null, to the callback. Every value of kind,
 * including unlisted ones, reaches the same call.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener

class CallbackSuccessListener<T>(
        private val kind: Int,
        private val callback: (result: T?) -> Unit
) : OnSuccessListener<T?> {

    override fun onSuccess(result: T?) {
        when(kind){
            0 -> callback(result)
            1 -> callback(result)
            2 -> callback(result)
            else -> callback(result)
        }
    }
}
