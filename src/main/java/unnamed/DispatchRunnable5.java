/*
 * Runnable that invokes a stored Kotlin Function0 when run; mode selects a switch branch, but each
 * branch makes the same single invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable5 implements Runnable {
    public final int mode;
    public final Function0 action;

    public DispatchRunnable5(final int mode, final Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.action.invoke();
                return;
            }
            default: {
                // OffersAdapter.submitList's commit callback: the same call.
                this.action.invoke();
                return;
            }
        }
    }
}
