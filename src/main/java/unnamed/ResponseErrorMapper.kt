package unnamed

import au.com.jalreto.exceptions.CustomMessagingException
import retrofit2.Response

/**
 * Turns an unsuccessful API response into the exception screens show, with its HTTP status.
 */
object ResponseErrorMapper {
    @JvmStatic
    fun mapResponseError(response: Response<*>): CustomMessagingException =
        CustomMessagingException(response.message(), httpErrorCode = response.code())
}
