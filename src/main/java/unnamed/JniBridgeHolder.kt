/*
 * Wraps a JniBridge so it can be passed as one value.
 */
package unnamed

import au.com.jalreto.boost.JniBridge

class JniBridgeHolder(val jniBridge: JniBridge)
