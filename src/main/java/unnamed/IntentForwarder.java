/*
 * Hands the stored Intent to its IntentRouter once a Play services Task completes, without looking
 * at the task's result or failure.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentForwarder implements OnCompleteListener {
	public final Intent intent;
	public final IntentRouter router;

	public IntentForwarder(IntentRouter router, Intent intent) {
		this.router = router;this.intent = intent;
	}
	@Override public final void onComplete(Task task) {
		router.route(intent);
	}
}
