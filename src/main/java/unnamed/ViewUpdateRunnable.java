/*
 * Runnable holding an int and a target that performs one of seven actions picked by mode, casting
 * the target to the type that action needs. Mode 0 updates a cache entry's status and notifies its
 * listener, and mode 1 reports an error code. Mode 2 attaches root-view listeners, and mode 3
 * stops a surface on each view manager. Mode 4 sets a side sheet state, and mode 5 sets window
 * light mode from a color. Any other mode returns buffered text from an OtpActivity. A target of
 * the wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.yubico.yubikit.android.ui.OtpActivity;

import java.util.List;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    public ViewUpdateRunnable(final int value, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    /**
     * Fixes mode 2, so value is read as the root tag.
     */
    public ViewUpdateRunnable(final int value, final ReactRootContainer target) {
        this.mode = 2;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final CacheEntry cacheEntry = (CacheEntry)this.target;
                final int newStatus = this.value;
                // Only a real change flushes and notifies; setting the same status again does
                // nothing.
                if (cacheEntry.status != newStatus) {
                    cacheEntry.status = newStatus;
                    FlowBuilders.flush();
                    final ListenerHandle listener = cacheEntry.listener;
                    if (listener != null) {
                        final int status = cacheEntry.status;
                        // The event carries the view id, the new status, -1 and the entry's
                        // source.
                        listener.dispatch(new StatusEvent(cacheEntry.viewId, status, -1, cacheEntry.source));
                    }
                }
                return;
            }
            case 1: {
                ((NativeAuthCallback)this.target).onErrorCode(this.value);
                return;
            }
            case 2: {
                final ReactRootContainer reactRootContainer = (ReactRootContainer)this.target;
                final int rootTag = this.value;
                NavigationHelper.traceSection(rootTag, "pre_rootView.onAttachedToReactInstance");
                final ReactRootHolder reactRootHolder = (ReactRootHolder)reactRootContainer;
                // getClass() only null-checks the holder.
                reactRootHolder.getClass();
                reactRootHolder.viewListener = new RootViewListener(reactRootHolder);
                // If the flag is off, pointerListener keeps whatever it held before.
                if (ReactFeatureFlags.dispatchPointerEvents) {
                    reactRootHolder.pointerListener = new PointerListener(reactRootHolder);
                }
                return;
            }
            case 3: {
                // Every view manager in the list gets the same surface id.
                for (final ViewManager viewManager : (List<ViewManager>)this.target) {
                    final int surfaceId = this.value;
                    viewManager.onSurfaceStopped(surfaceId);
                }
                return;
            }
            case 4: {
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                // When o yields null, the state change is skipped.
                final View view = (View)sideSheetBehavior.o.get();
                if (view != null) {
                    final int state = this.value;
                    sideSheetBehavior.u(state, view, false);
                    return;
                }
                return;
            }
            case 5: {
                final InsetsController insetsController = new InsetsController((Window)this.target, ((Window)this.target).getDecorView());
                final int color = this.value;
                // Brightness weights are 0.299, 0.587 and 0.114, and darkness below 0.5 turns
                // light mode on: white gives 0 and light mode, black gives 1 and not, gray 128
                // gives about 0.498, still light.
                final double n = Color.red(color) * 0.299;
                final double n2 = Color.green(color) * 0.587;
                boolean lightMode = false;
                if (1 - (n + n2 + Color.blue(color) * 0.114) / 255 < 0.5) {
                    lightMode = true;
                }
                ((Constants2)insetsController.controllerImpl).setLightMode(lightMode);
                return;
            }
            default: {
                final MessageStore messageStore = (MessageStore)this.target;
                final int key = this.value;
                final SparseArray builders = messageStore.builders;
                // A missing key yields a new empty builder, which counts as nothing to return.
                final StringBuilder sb = (StringBuilder)builders.get(key, new StringBuilder());
                if (sb.length() > 0) {
                    final String string = sb.toString();
                    final ReactPackageDelegate delegate = messageStore.delegate;
                    // Result code -1 equals Activity.RESULT_OK, and the activity finishes right
                    // after.
                    final Intent data = new Intent();
                    data.putExtra("", string);
                    ((OtpActivity)delegate.activity).setResult(-1, data);
                    ((OtpActivity)delegate.activity).finish();
                    // Deleting the entry after delivery stops the same text from being returned
                    // twice.
                    builders.delete(key);
                }
                return;
            }
        }
    }
}
