/*
 * Base for job-intent services whose work must run on the main thread after the SDK is
 * initialized. onHandleWork runs on the service's worker thread, posts a task to the main looper
 * and blocks on a latch until that task finishes. The task first asks shouldRunWork, then
 * initializes the SDK if its status is not SUCCESS, and calls the subclass's processIntent only
 * after a successful init. Every path releases the latch, including init failure and an exception
 * thrown from processIntent.
 */
package co.braviria.sdk.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.JobIntentService;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

public abstract class VMobJobService extends JobIntentService {
    protected final String logTag = getClass().getName();

    /**
     * Called on the main thread with the intent given to onHandleWork, and only once the SDK
     * reports a successful initialization.
     */
    protected abstract void processIntent(Intent intent);

    /**
     * Subclasses can return false to skip the work, and the latch is still released so the worker
     * thread does not hang.
     */
    protected boolean shouldRunWork() {
        return true;
    }

    @Override
    public void onDestroy() {
        Log.d(this.logTag, "onDestroy");
        super.onDestroy();
    }

    /**
     * onHandleWork waits until the posted work has finished, so JobIntentService does not treat the
     * work as finished before processIntent runs.
     */
    @Override
    protected void onHandleWork(final Intent intent) {
        // The work runs on the main thread, initializing the SDK first if needed
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!VMobJobService.this.shouldRunWork()) {
                    done.countDown();
                    return;
                }
                if (VMob.getInitStatus() != VMob.InitStatus.SUCCESS) {
                    VMob.init(VMobJobService.this.getApplication(), new VMob.ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            try {
                                VMobJobService.this.processIntent(intent);
                            } finally {
                                done.countDown();
                            }
                        }

                        @Override
                        public void onFailure(VMobException e) {
                            Log.w(VMobJobService.this.logTag, "The VMob SDK failed to initialize, so stopping the service");
                            done.countDown();
                        }
                    });
                } else {
                    try {
                        VMobJobService.this.processIntent(intent);
                    } finally {
                        done.countDown();
                    }
                }
            }
        });
        // If the worker thread is interrupted, the interrupt flag is restored and the method
        // returns without waiting, although the posted task may still run later.
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.d(this.logTag, "onStopCurrentWork");
        return super.onStopCurrentWork();
    }
}
