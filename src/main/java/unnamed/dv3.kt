/*
 * A Service base class that passes its lifecycle callbacks to dispatcher.K as qu3 events, and
 * exposes lifecycle from dispatcher.b. ON_CREATE is sent on creation and ON_START on bind or
 * start. ON_STOP and then ON_DESTROY are sent on destruction, each before the matching super call.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper

abstract class dv3 : Service(), bv3 {
    val dispatcher = zc(this)

    final override val lifecycle: su3
        get() = dispatcher.b as androidx.lifecycle.a

    @CallSuper
    override fun onCreate() {
        dispatcher.K(qu3.ON_CREATE)
        super.onCreate()
    }

    final override fun onBind(intent: Intent): IBinder? {
        dispatcher.K(qu3.ON_START)
        // Binding is refused by returning null, but ON_START is still sent.
        return null
    }

    @Deprecated("Deprecated in Java")
    final override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.K(qu3.ON_START)
        super.onStart(intent, startId)
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    override fun onDestroy() {
        // ON_STOP always comes before ON_DESTROY, even if the service was never started.
        dispatcher.K(qu3.ON_STOP)
        dispatcher.K(qu3.ON_DESTROY)
        super.onDestroy()
    }
}
