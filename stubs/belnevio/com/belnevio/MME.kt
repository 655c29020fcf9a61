// Stand-in for the security/fraud SDK's core controller (com.belnevio.MME), outside code this repo
// doesn't hold and can't get. Only the members the SDK's own files call are declared. No engine or
// fraud service stands behind it: its parts are the failing stand-ins of package unnamed, and every
// operation fails with the SDK's InMobileException.
package com.belnevio

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import unnamed.AuthOptions
import unnamed.InAuthenticateService
import unnamed.InMobileClient
import unnamed.MmeConfigFactory
import unnamed.PayloadStore
import unnamed.PublicKeyCodec

class MME private constructor() {

    @get:JvmName("inMobile")
    val inMobile: InMobileClient = InMobileClient()

    fun getInMobile(): InMobileClient = inMobile

    @get:JvmName("inAuthenticate")
    val inAuthenticate: InAuthenticateService = InAuthenticateService()

    fun getInAuthenticate(): InAuthenticateService = inAuthenticate

    val payloads: PayloadStore = PayloadStore()

    fun init(
        keyCodec: PublicKeyCodec,
        accountGuid: String,
        serverKeysMessage: ByteArray,
        clientKeyA: String?,
        clientKeyB: String?,
    ): Unit = fraudSdkUnavailable()

    fun authenticate(activity: FragmentActivity, options: AuthOptions, callback: BiometricPrompt.AuthenticationCallback): Unit =
        fraudSdkUnavailable()

    fun getRootDetectionState(rootCheck: Boolean): Any? = fraudSdkUnavailable()

    fun generateUpdateDeviceTokenPayload(registrationId: String): Any? = fraudSdkUnavailable()

    fun generatePendingMessagesRequest(message: String): Any? = fraudSdkUnavailable()

    fun handlePayload(payload: ByteArray): Any? = fraudSdkUnavailable()

    fun unRegister(context: Context): Any? = fraudSdkUnavailable()

    /** One member for the forms its callers use, positional and named. */
    fun generateLogPayload(
        logs: List<*>? = null,
        customLog: Map<*, *>? = null,
        transactionId: String? = null,
        metadata: Map<*, *>? = null,
        eventType: MMEConstants.MLEventType? = null,
        additionalTags: Map<*, *>? = null,
    ): Any? = fraudSdkUnavailable()

    companion object {
        private val instance = MME()

        @JvmStatic
        fun getInstance(): MME = instance

        @JvmStatic
        fun `access$getInMobile`(mme: MME): InMobileClient = mme.inMobile

        @JvmStatic
        fun `access$getPayloads`(mme: MME): PayloadStore = mme.payloads

        /** The SDK's config helper, which the core would build with its serializer. */
        @JvmStatic
        fun `access$getApiHelper`(mme: MME): MmeConfigFactory = fraudSdkUnavailable()
    }
}
