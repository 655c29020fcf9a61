// Stand-in for the security/fraud SDK's controller (com.belnevio.MMEController). The SDK's core is
// outside code that this repo doesn't hold and can't get; this file only declares the members the
// app and the SDK's own files call. No fraud service stands behind it: every call that would reach
// the SDK's engine or its server fails with InMobileException, so callers take their failure path
// (requests go on without the fraud headers).
package com.belnevio

import android.content.Context
import unnamed.ControllerNetwork
import unnamed.Data
import unnamed.InAuthenticateService
import unnamed.InMobileClient
import unnamed.InMobileDataItem
import unnamed.MmeConfigFactory
import unnamed.PayloadStore
import unnamed.ResponseSerializer
import unnamed.StateManager

class MMEController private constructor() {

    /** The SDK's client; its operations fail (see [InMobileClient]). */
    @get:JvmName("inMobile")
    val inMobile: InMobileClient = InMobileClient()

    fun getInMobile(): InMobileClient = inMobile

    /** The SDK's config helper: the SDK's own MmeConfigFactory, whose serializer the core would hand it. */
    @get:JvmName("apiHelper")
    val apiHelper: MmeConfigFactory
        get() = fraudSdkUnavailable()

    fun getApiHelper(): MmeConfigFactory = apiHelper

    val inAuthenticate = InAuthenticateService()
    val network = ControllerNetwork()
    val payloads = PayloadStore()
    val serializer = ResponseSerializer()
    val stateManager = StateManager()

    /**
     * Always fails: there is no SDK to collect the logs and no server to take them. One member for
     * the forms its callers use (logs as names or as log data, custom map, transaction id, the
     * disclosures or metadata, the event type).
     */
    @Throws(InMobileException::class)
    fun sendLogs(
        serverUrl: String?,
        logs: List<Any?>?,
        customMap: Map<*, *>? = null,
        transactionId: String? = null,
        disclosures: Map<*, *>? = null,
        eventType: MMEConstants.MLEventType? = null,
    ): Unit = fraudSdkUnavailable()

    fun getPendingMessagesFromServer(first: String, second: String?): List<InAuthenticateMessage> = fraudSdkUnavailable()

    fun getRootDetectionState(forceCheck: Boolean): Any? = fraudSdkUnavailable()

    fun sendCustomerResponse(
        customerId: String?,
        message: InAuthenticateMessage,
        token: String?,
        reference: String?,
        priority: String?,
    ): Any? = fraudSdkUnavailable()

    fun unregister(context: Context, key: String): Any? = fraudSdkUnavailable()

    fun requestListUpdate(first: String, items: List<InMobileDataItem>, second: String): Data = fraudSdkUnavailable()

    companion object {
        private val instance = MMEController()

        @JvmStatic
        fun getInstance(): MMEController = instance

        @JvmStatic
        fun `access$getInMobile`(controller: MMEController): InMobileClient = controller.inMobile
    }
}
