/*
 * Exposes MME start-up and device-data sending in two forms: suspend functions that run the work
 * through runSdkCall, and callback functions that hand it to launchWithCallback. Each entry point
 * passes its own numeric code. Dependencies come from InMobileSdkInitializer.containerBuilder on
 * first use rather than at object creation.
 */
package com.belnevio

import android.content.Context
import kotlin.LazyThreadSafetyMode
import unnamed.DeviceDataSender
import unnamed.InMobileClient
import unnamed.InMobileSdkInitializer
import unnamed.MmeConfigFactory
import unnamed.MmeStartLambda
import unnamed.WrapperScope
import unnamed.launchWithCallback
import unnamed.runSdkCall
import unnamed.sendData

object MMEWrapper {

    /**
     * Synchronized lazy delegates resolve each dependency once even under concurrent first access,
     * so containerBuilder must be ready before the first call that touches them.
     */
    private val scope: WrapperScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InMobileSdkInitializer.containerBuilder.get(WrapperScope::class.java)
    }

    private val apiHelper: MmeConfigFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InMobileSdkInitializer.containerBuilder.get(MmeConfigFactory::class.java)
    }

    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InMobileSdkInitializer.containerBuilder.get(Context::class.java)
    }

    private val inMobile: InMobileClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InMobileSdkInitializer.containerBuilder.get(InMobileClient::class.java)
    }


    /**
     * Declares InMobileException so Java callers see it as checked.
     */
    @Throws(InMobileException::class)
    suspend fun start(context: Context?, wrapperConfig: MMEWrapperConfiguration?=null) =
        runSdkCall(3002) {
            MmeStartLambda(context, wrapperConfig).initializeAndStartMME(apiHelper)
        }

    /**
     * Java gets start(context, callback) and start(context, wrapperConfig, callback), because
     * callback has no default.
     */
    @JvmOverloads
    fun start(context: Context?, wrapperConfig: MMEWrapperConfiguration? = null, callback: MMEWrapperCallback){
        launchWithCallback(3001, callback) {
            MmeStartLambda(context, wrapperConfig).initializeAndStartMME(apiHelper)
        }
    }

    @Throws(InMobileException::class)
    suspend fun sendDeviceData(context: Context?, transactionId: String? = null, disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null) =
        runSdkCall(3005) {
            DeviceDataSender(context).sendData(transactionId = transactionId, disclosureMap = disclosureMap, inMobile = inMobile, apiHelper = apiHelper)
        }

    /**
     * Sends with no transaction id and no disclosures, under code 3003.
     */
    fun sendDeviceData(context: Context?, callback: MMEWrapperCallback){
        launchWithCallback(3003, callback) {
            DeviceDataSender(context).sendData(transactionId = null, disclosureMap = null, inMobile = inMobile, apiHelper = apiHelper)
        }
    }

    fun sendDeviceData(context: Context?, transactionId: String? = null, disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null, callback: MMEWrapperCallback){
        launchWithCallback(3004, callback) {
            DeviceDataSender(context).sendData(transactionId = transactionId, disclosureMap = disclosureMap, inMobile = inMobile, apiHelper = apiHelper)
        }
    }

}
