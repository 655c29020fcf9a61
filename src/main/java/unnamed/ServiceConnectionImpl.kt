/*
 * Routes Android service connection callbacks to one of five handlers chosen by caseIndex, casting
 * target to the host type that index expects. For indices 1 to 3 the host logs the event and posts
 * a task to its own handler, so the work runs there rather than inside the callback. Any other
 * index treats target as a SessionLifecycleClient: connecting wraps the binder in a Messenger,
 * drains the queued messages and hands them to a SessionLifecycleDrain coroutine, and
 * disconnecting clears the messenger. Index 0 throws in both callbacks.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import android.util.Log

class ServiceConnectionImpl(val caseIndex: Int, val target: Any) : ServiceConnection {
    /**
     * Takes the same two values in the opposite order, so callers can pass target first, and
     * delegates them unchanged.
     */
    constructor(target: Any, caseIndex: Int) : this(caseIndex, target)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any caseIndex above 3 or below 0, for example 4 or -1, falls through to the session
        // client branch.
        when(caseIndex) {
            0 -> {
                val beaconSetConfigurations = target as TableObserver
                // Read only for its side effect of loading ServiceConstants
                ServiceConstants.TRANSACTION_ID
                if(service != null) {
                    // A non-null local interface that is a ServiceStub means the binder lives in
                    // this process; in every other case the binder is assigned to a new proxy's
                    // remote field.
                    val queryLocalInterface = service.queryLocalInterface(ServiceStub.DESCRIPTOR)
                    if(queryLocalInterface == null || !(queryLocalInterface is ServiceStub)) {
                        ServiceStubProxy().remote = service
                    }
                }
                // This connection type always ends in a NullPointerException
                throw NullPointerException()
            }
            1 -> {
                val host = target as ConnectionHost
                host.logger.d("ServiceConnectionImpl.onServiceConnected(%s)", name)
                host.handler().post(ConnectedTask(this, service))
            }
            2 -> {
                val host = target as ConnectionHostTwo
                host.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name)
                host.handler().post(ConnectedTaskTwo(this, service))
            }
            3 -> {
                val host = target as ConnectionHostThree
                host.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name)
                host.handler().post(ConnectedTaskThree(this, service))
            }
            else -> {
                val client = target as SessionLifecycleClient
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size ${client.queuedMessages.size}")
                val messenger = Messenger(service)
                client.messenger = messenger

                val newlist = mutableListOf<PendingMessage>()
                // drainTo moves the queued messages into newlist, so the coroutine works on this
                // batch and not on the client's queue.
                client.queuedMessages.drainTo(newlist)
                CoroutineLauncher.launch(
                    CoroutineScopes.createScope(client.backgroundDispatcher),
                    null,
                    SessionLifecycleDrain(client, newlist, null),
                    3)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when(caseIndex) {
            0 -> {
                val beaconSetConfigurations = target as TableObserver
                // This connection type always ends in a NullPointerException
                throw NullPointerException()
            }
            1 -> {
                val host = target as ConnectionHost
                host.logger.d("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                host.handler().post(DisconnectedTask(this, 1))
            }
            2 -> {
                val host = target as ConnectionHostTwo
                host.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                host.handler().post(DisconnectedTaskTwo(this, 0))
            }
            3 -> {
                val host = target as ConnectionHostThree
                host.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                host.handler().post(DisconnectedTaskThree(this, 0))
            }
            else -> {
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService")
                val client = target as SessionLifecycleClient
                client.messenger =  null
            }
        }
    }
}
