package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a target together with a counter and a cleared flag.
 */
public final class WeakHolder {
	public final WeakReference reference;
	public int count;
	public boolean cleared;

	/**
	 * cleared starts false, and the target may be collected while this holder lives.
	 */
	public WeakHolder(int increaseCount, WeakTarget referent) {
		this.reference = new WeakReference(referent);
		this.count = increaseCount;
	}
	
}
