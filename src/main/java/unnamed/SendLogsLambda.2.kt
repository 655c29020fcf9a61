package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEController

class SendLogsLambda(
    private val `$controller`: MMEController, private val `$serverURL`:
    String?, private val `$passPhrase`: String?
) {

    /**
     * A null or empty URL throws InvalidParameterException before anything is sent. The other
     * sendLogs options are passed as null.
     */
    public suspend operator fun invoke(): Any? {
        if (`$serverURL` != null && `$serverURL`.isNotEmpty()) {
            return `$controller`.sendLogs(`$serverURL`, null, null, `$passPhrase`, null, null)
        } else {
            throw InvalidParameterException("ServerURL parameter is null or empty")
        }
    }
}
