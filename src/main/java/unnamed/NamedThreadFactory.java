/*
 * Thread factory that creates threads through the platform default factory and names each one with
 * a prefix and a running counter. Each runnable reaches the default factory wrapped in a
 * DispatchRunnable2 that also receives this factory. That wrapper can therefore reach the stored
 * priority and StrictMode policy.
 */
package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory;
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadCount;

    public NamedThreadFactory(final String namePrefix, final int priority, final StrictMode.ThreadPolicy threadPolicy) {
        this.threadCount = new AtomicLong();
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread result = NamedThreadFactory.defaultFactory.newThread(new DispatchRunnable2(25, this, runnable));
        // getAndIncrement keeps numbering correct across threads: the prefix Net gives "Net Thread
        // #0", then "Net Thread #1".
        final long threadNumber = this.threadCount.getAndIncrement();
        result.setName(this.namePrefix + " Thread #" + threadNumber);
        return result;
    }

    static {
        // One default factory is shared by every instance.
        defaultFactory = Executors.defaultThreadFactory();
    }
}
