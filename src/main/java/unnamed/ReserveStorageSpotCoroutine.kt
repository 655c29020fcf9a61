/*
 * Asks the API to reserve one storage spot and sends exactly one Result2 to the collector. It
 * sends Success with the first spot mapped to the domain model, or Error when no list comes back
 * or anything throws.
 */
package unnamed

import au.com.jalreto.data.models.feedback.SvStorageSpots
import au.com.jalreto.data.models.feedback.mapToDomain
import au.com.jalreto.domain.models.feedback.StorageSpot
import au.com.jalreto.exceptions.CustomMessagingException

class ReserveStorageSpotCoroutine(private val outer: SyviRiaApiCallUseCase) {
    suspend operator fun invoke(collector: SuspendAction) {
        try {
            val spots = outer.syviRiaApi.reserveStorageSpots(1) as SvStorageSpots
            val result = spots.storageSpots?.let { storageSpots ->
                val spot: StorageSpot = storageSpots[0].mapToDomain()
                collector.emit(Result2.Success(spot))
            }
            // When storageSpots is null, let is skipped and result stays null, so this error is
            // emitted instead.
            if (result == null) {
                collector.emit(Result2.Error(null, CustomMessagingException("Unable to reserve a spot")))
            }
        } catch (e: Exception) {
            collector.emit(Result2.Error(null, e))
        }
    }
}
