/*
 * Holds a volatile Choreographer slot and a main-looper coroutine dispatcher built on an
 * asynchronous Handler. Handler.createAsync is reached by reflection and called statically with a
 * null receiver. Messages from an async handler are not held back by synchronization barriers.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object ChoreographerHolder {

    @Volatile
    private var choreographer: Choreographer? = null

    private val mainDispatcher: HandlerDispatcher?

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler

    init {
        // Stays null when the async handler cannot be created
        mainDispatcher = runCatching {
            // runCatching catches any reflection or invocation error, so the object's
            // initialization never fails here.
            createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }
}
