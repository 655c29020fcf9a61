/*
 * Wraps a Runnable and runs it in one of three ways chosen by mode. Mode 0 logs any Exception
 * instead of passing it on. Mode 1 queues the task on a deque from ReflectiveAdapter.deques and
 * drains the queue in order, and any other mode first installs a fresh deque there so mode 1 tasks
 * started inside find one.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExecutorTask
    implements Runnable
{
    public final int mode;
    public final Runnable runnable;

    @Override
    public final void run() {
        switch (mode) {
        case 0:
            try {
                runnable.run();
            } catch (Exception e) {
                // Only Exception is caught; Errors still reach the caller.
                ViewBindingAdapter.log("Executor", "Background execution failure.", e);
            }
            return;

        case 1: {
            // Runs queued tasks one after another on this thread instead of nesting them
            Deque deque = (Deque) ReflectiveAdapter.deques.get();
            // Fails fast when no deque has been installed for this context, which the default mode
            // is there to prevent.
            Preconditions.checkNotNull(deque);
            deque.add(runnable);
            // Only the caller that finds the deque empty drains it; a nested call sees size 2 or
            // more and returns after queuing, so its task runs once the current one ends.
            if (deque.size() <= 1) {
                Runnable next = runnable;
                do {
                    next.run();
                    // Removal happens after run, so the running task stays at the head and keeps
                    // the size above 1 for nested calls.
                    deque.removeFirst();
                    next = (Runnable) deque.peekFirst();
                } while (next != null);
            }
            return;
        }

        default:
            ReflectiveAdapter.deques.set(new ArrayDeque<>());
            runnable.run();
            return;
        }
    }

    public ExecutorTask(Runnable runnable, int mode)
    {
        this.mode = mode;
        this.runnable = runnable;
    }
}
