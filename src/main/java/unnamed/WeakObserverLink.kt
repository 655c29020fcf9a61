/*
 * Acts as a LiveData observer in one of two modes, chosen by the constructor. Kind 0 links a
 * data-binding field to LiveData through BindingWeakListener. It holds the lifecycle owner weakly
 * and reports each change to the binding. Kind 1 passes install session states from an
 * InstallMonitor on to a SessionStateListener. setObserver, detach and attach cast source and
 * reference in the kind 0 way, so they apply only to that mode.
 */
package unnamed

import android.content.IntentSender

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class WeakObserverLink : ValueObserver, Observer<Any?> {
    /**
     * 0 or 1, fixed per constructor, and it decides how source and reference are cast.
     */
    private val kind: Int

    /**
     * Holds a BindingWeakListener for kind 0 or an InstallMonitor for kind 1. The reference below
     * holds a WeakReference to the lifecycle owner for kind 0 or the SessionStateListener for kind
     * 1.
     */
    private val source: Any?

    private var reference: Any?

    constructor(binding: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<Any>) {
        kind = 0
        // Stays null until setObserver supplies a lifecycle owner.
        this.reference = null
        source =
            BindingWeakListener(
                binding,
                localFieldId,
                this,
                referenceQueue
            )
    }

    constructor(observer: SessionStateListener, monitor: InstallMonitor) {
        kind = 1
        source = monitor
        reference = observer
    }

    override fun setObserver(o: LifecycleOwner?) {
        val old: LifecycleOwner? = (reference as WeakReference<*>?)?.get() as LifecycleOwner?
        val source: BindingWeakListener = source as BindingWeakListener
        val lifecycle: LiveData<*>? = source.target as LiveData<*>?
        if (lifecycle != null) {
            if (old != null) {
                lifecycle.j(this)
            }
            if (o != null) {
                lifecycle.observe(o, this)
            }
        }
        // Passing null keeps the previous weak owner, so a later attach can still observe with it.
        if (o != null) {
            reference = WeakReference(o)
        }
    }

    override fun detach(o: Any?) {
        val lifecycle = o as LiveData<*>
        lifecycle.j(this)
    }

    override fun attach(o: Any?) {
        val lifecycle = o as LiveData<*>
        // attach does nothing if no owner was ever set or the owner has been garbage collected.
        val owner = (reference as WeakReference<*>?)?.get() as LifecycleOwner?
        if (owner != null) {
            lifecycle.observe(owner, this)
        }
    }

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val source = source as BindingWeakListener
            val target: ViewDataBinding? = source.get()
            // When the binding is gone, the listener unregisters instead of delivering. Otherwise
            // the binding gets the field index and target.
            if (target == null) {
                source.unregister()
            }
            if (target != null) {
                target.handleFieldChange(source.index, source.target, 0)
            }
            return
        }
        val s = value as SessionState
        // On a terminal state, j is called on the monitor's status with this before the code is
        // dispatched, so the listener still receives that final state.
        if (s.isTerminal) {
            (source as InstallMonitor).status.j(this)
        }
        val `object` = reference as SessionStateListener
        // -100 is reported when the state cannot be handled
        when (s.code) {
            0 -> {
                `object`.onClose(-100)
            }
            1, 2, 3, 4, 9 -> {
                `object`.onUpdate(s.current, s.total)
            }
            5 -> {
                `object`.onComplete()
            }
            6 -> {
                `object`.onClose(s.errorCode)
            }
            7 -> {
                `object`.onCancel()
            }
            // The state goes to the monitor's handler with a ListenerCallback. A missing handler
            // or a failed intent send closes with -100.
            8 -> {
                try {
                    val source = source as InstallMonitor
                    val handler = source.handler
                    if (handler == null) `object`.onClose(-100) else handler.handle(
                        s,
                        ListenerCallback(`object`, 2)
                    )
                } catch (e: IntentSender.SendIntentException) {
                    `object`.onClose(-100)
                }
            }
        }
    }
}
