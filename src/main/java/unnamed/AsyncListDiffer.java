/*
 * Holds the current list for an adapter and applies replacement lists, reporting changes through
 * an update callback and then to registered listeners. Clearing the list and a first insert into
 * an empty one are reported at once on the calling thread. Any other replacement is handed as a
 * diff task to the config's background executor, tagged with a generation number. A read-only view
 * is kept in step with the list reference, so listeners get both the old and new views.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import androidx.recyclerview.widget.AsyncListDiffer.ListListener;

public final class AsyncListDiffer {
    public static final DefaultExecutor DEFAULT_EXECUTOR = new DefaultExecutor();

    public final UpdateCallback mUpdateCallback;
    public final DifferConfig mConfig;
    public final Executor mMainThreadExecutor;

    public List mList;
    public List mReadOnlyList;

    public int mMaxScheduledGeneration;
    public final CopyOnWriteArrayList mListeners = new CopyOnWriteArrayList<>();

    public AsyncListDiffer(androidx.recyclerview.widget.b recyclerViewAdapter, DiffUtilCallbackBase diffCallback) {
        this(new AdapterUpdateCallback(recyclerViewAdapter), new DifferConfigBuilder(diffCallback).build());
    }

    public AsyncListDiffer(
            AdapterUpdateCallback updateCallback,
            DifferConfig config) {
        mReadOnlyList = Collections.emptyList();
        mUpdateCallback = updateCallback;
        mConfig = config;
        // A config without its own main-thread executor falls back to the shared DEFAULT_EXECUTOR.
        if (config.getMainThreadExecutor() != null) {
            mMainThreadExecutor = config.getMainThreadExecutor();
        } else {
            mMainThreadExecutor = DEFAULT_EXECUTOR;
        }
    }

    public final void notifyListeners(
            List previousList,
            Runnable commitCallback) {
        // Iteration runs over a copy-on-write snapshot, and each registered listener must be an
        // AdapterListListener for the cast to succeed.
        for (ListListener listener : (CopyOnWriteArrayList<ListListener>) mListeners) {
            ((AdapterListListener) listener).adapter.onCurrentListChanged(previousList, mReadOnlyList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public final void submitList(final List newList, final Runnable commitCallback) {
        // The pre-incremented counter is this call's generation and is handed to the diff task
        // together with both lists.
        final int runGeneration = ++mMaxScheduledGeneration;
        final List previousList = mList;
        if (newList == previousList) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
        UpdateCallback updateCallback;
        updateCallback = this.mUpdateCallback;
        // The old read-only view is captured before reassignment so listeners can be given both
        // the previous and current views.
        final List previousReadOnlyList = mReadOnlyList;
        // fast simple remove all
        if (newList == null) {
            // previousList cannot be null here, because if both lists were null the identity check
            // already returned; five old items give onRemoved(0, 5).
            final int countRemoved = previousList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            // notify last, after list is updated
            updateCallback.onRemoved(
                    0,
                    countRemoved);
            notifyListeners(previousReadOnlyList, commitCallback);
            return;
        }
        // fast simple first insert
        if (previousList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            updateCallback.onInserted(0, newList.size());
            notifyListeners(previousReadOnlyList, commitCallback);
            return;
        }
        // Neither list is null here; the comparison runs off the calling thread.
        final DiffRunnable TWSListDiffer = new DiffRunnable(this, previousList, newList, runGeneration, commitCallback);
        ((Executor) mConfig.backgroundExecutor).execute(TWSListDiffer);
    }
}
