/*
 * Checks a status endpoint, emitting loading first, then success for a successful response or an
 * error result.
 */
package unnamed

suspend fun SuspendAction.checkResponse(repo: ResponseRepository) {
        emit(LoadingResult<Unit>())

        val result = try {
            val checkResponse = repo.syviRiaApi.checkStatus()

            // A non-successful response is reported as an error carrying the HTTP status message.
            if (checkResponse.isSuccessful) SuccessResult(null)
            else ErrorResult(Unit, Exception(checkResponse.message()))
        } catch (ex: Exception) {
            ErrorResult<Unit>(exception = ex)
        }

        emit(result)
    }
