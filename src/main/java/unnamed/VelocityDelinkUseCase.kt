/*
 * Unlinks the stored Velocity id. The use case reads the saved response and stops if it has no id,
 * then sends a delink request and stores an unlinked response only if the request succeeds.
 * Finally it publishes whatever response is stored at that point as the new state on the main
 * dispatcher.
 */
package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityDelinkBody
import au.com.jalreto.data.models.velocity.SvVelocityResponse
import kotlinx.coroutines.withContext

class VelocityDelinkUseCase 
    constructor(
        val syviRiaApi: SyviRiaApi,
        val velocityData: VelocityStateHolder,
        val velocityRepo: VelocityResponseStore,
        val errorManager: ErrorManager,
    ) : BaseUseCase<Unit, Unit>(CoroutineDispatchers.background) {
        
    override suspend fun execute(vararg params: Unit) = unlinkVelocityFlow()

    suspend fun delinkVelocityId(velocityId: String): ResultWrapper<*> = 
        try {
            val loading = LoadingResult(null)
            withContext(CoroutineDispatchers.main) {
                // A null state is the loading state.
                velocityData.velocityState.value = null
            }
            val body = SvVelocityDelinkBody(velocityId)
            // Any exception from the request goes to the error manager and comes back as an
            // ErrorResult instead of being thrown.
            syviRiaApi.delinkVelocity(body)
            SuccessResult(null)
        } catch (e: Exception) {
            errorManager.handleError(e)
            ErrorResult(null, e)
        }

        suspend fun delinkAndSave(velocityId: String, newData: SvVelocityResponse): ResultWrapper<*> {
            val result = delinkVelocityId(velocityId)
            // Saving only on success keeps the stored response linked when the request fails.
            if (result is SuccessResult<*>) {
                velocityRepo.saveVelocityResponse(newData)
            }
            return result
        }

        suspend fun unlinkVelocityFlow()  {
            val data = velocityRepo.getVelocityResponse()?.velocityId
            if (data.isNullOrEmpty()) return
            val updatedData = SvVelocityResponse.buildUnlinkedResponse()
            delinkAndSave(data, updatedData)
            // This runs whether or not the delink succeeded; after a failure the old stored
            // response is published again, replacing the null loading state.
            velocityRepo.getVelocityResponse()?.let { 
                val success = SuccessResult(it)
                withContext(CoroutineDispatchers.main) {
                    velocityData.velocityState.value = VelocityState(success.data)
                }
            }
        }
    }
