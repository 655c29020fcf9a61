/*
 * Decides what, if anything, blocks a feature, checking in a fixed order where the first hit wins.
 * An SDK below minSdk gives the shared empty result. A missing permission gives a
 * PermissionDenial, and a disclosure mapped to false gives a DisclosureWrapper. Null means nothing
 * blocks. Results are cached per permission and per disclosure, so repeated calls return the same
 * instance.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.belnevio.MMEConstants

class DisclosureProviderFactory(
    private val appContext: Context,
    private val disclosureService: DisclosureService,
    private val minSdk: Int = 1,
    private val permissions: Collection<String>? = null,
    private val disclosures: Collection<MMEConstants.DISCLOSURES>? = null,
) {
    private val emptyProvider = SdkEmptyResult

    private val permissionCache = mutableMapOf<String, ApiResult>()
    private val disclosureCache = mutableMapOf<MMEConstants.DISCLOSURES, ApiResult>()

    fun getDisclosure(): ApiResult? {
        if (Build.VERSION.SDK_INT < minSdk) {
            return emptyProvider
        }

        // Permissions are checked in collection order and only the first one lacking gets
        // reported. A null collection skips this step.
        permissions?.forEach { permission ->
            if (!BitmapUtils.hasPermission(appContext, permission)) {
                return permissionCache.getOrPut(permission) {
                    PermissionDenial(permission)
                }
            }
        }

        disclosures?.forEach { disclosure ->
            val disclosureMap = disclosureService.getDisclosureMap()
            if (disclosureMap?.get(disclosure) == false) {
                return disclosureCache.getOrPut(disclosure) {
                    DisclosureWrapper(disclosure)
                }
            }
        }

        return null
    }
}
