/*
 * A CreationExtras with no entries: every key lookup returns null.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyContextElement : CreationExtras() {

    override fun <T> get(key: CreationExtras.Key<T>): T? = null
}
