package unnamed

import android.content.Context

import com.belnevio.InvalidParameterException
import com.belnevio.MME

/**
 * This class will hold the call to mme.init after checking
 * that the account GUID and the server keys message are set
 */
class AccountInitializer(private val context: Context,
                         private val mme: MME,
                         private val accountGuid: String?,
                         private val clientKeyA: String?,
                         private val clientKeyB: String?,
                         private val serverKeysMessage: ByteArray?) {

    /**
     * Throws InvalidParameterException when the account GUID or the server keys message is null,
     * while the client keys may be null. Returns "SUCCESS" only after mme.init returns.
     */
    suspend fun initialize(): String {
        val keyProvider = PublicKeyCodec.resolve(context)
        val accountGuid =
            accountGuid ?: throw InvalidParameterException("AccountGUID is null or empty during initialize")

        val serverKeysMessage =
            serverKeysMessage ?: throw InvalidParameterException("ServerKeysMessage is null or empty during initialize")

        mme.init(keyProvider, accountGuid, serverKeysMessage, clientKeyA, clientKeyB)

        val response = "SUCCESS"
        return response
    }

}
