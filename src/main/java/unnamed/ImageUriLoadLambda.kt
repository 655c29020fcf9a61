/*
 * Suspend action that hands its stored URI to the repository's measurement manager through
 * submitUri.
 */
package unnamed

import android.net.Uri

class ImageUriLoadLambda(
    val owner: RemoteRepository,
    val uri: Uri,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        owner.measurementManager.submitUri(uri)
    }
}
