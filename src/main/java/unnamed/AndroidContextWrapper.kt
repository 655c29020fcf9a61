/*
 * Wraps an Android Context as a ContextHolder and exposes it to Java callers as a plain field.
 */
package unnamed

import android.content.Context

class AndroidContextWrapper(@JvmField val context: Context) : ContextHolder
