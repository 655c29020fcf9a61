/*
 * A shared function object that returns a store info's id, which may be null.
 */
package unnamed

import au.com.jalreto.data.models.fuels.SvStoreInfo

object StoreInfoIdGetter : (SvStoreInfo) -> String? by { it.id }
