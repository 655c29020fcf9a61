/*
 * Bundles a boolean handler with the requested permissions and their grant results.
 */
package unnamed

class PermissionResult(
    val permissionHandler: ActionHolder<Boolean>,
    val resultPermissions: Array<String>,
    val grantResults: IntArray
)
