package unnamed

import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.data.models.feedback.SvFeedbackForm
import au.com.jalreto.data.models.feedback.SvStorageSpots
import au.com.jalreto.data.models.fuels.SvFuelPriceOffer
import au.com.jalreto.data.models.fuels.SvNearByStore
import au.com.jalreto.data.models.fuels.SvNearByStoreFuel
import au.com.jalreto.data.models.fuels.SvStoreInfo
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.loyalty.SvGoogleWalletToken
import au.com.jalreto.data.models.mco.SvJsonWebKey
import au.com.jalreto.data.models.mco.SvMcoStore
import au.com.jalreto.data.models.mco.SvUploadPhotoResponse
import au.com.jalreto.data.models.notification.SvNotificationStatus
import au.com.jalreto.data.models.offers.SvOfferResponse
import au.com.jalreto.data.models.orders.SvOrders
import au.com.jalreto.data.models.pap.SvPap3DSResult
import au.com.jalreto.data.models.pap.SvPapPreAuth
import au.com.jalreto.data.models.pap.SvPapPreAuthResponse
import au.com.jalreto.data.models.pap.SvPapPrepare
import au.com.jalreto.data.models.pap.SvPapPrepareResponse
import au.com.jalreto.data.models.paymentmethods.SvPaymentMethodsResponse
import au.com.jalreto.data.models.storelocator.SvStoreLocationsSummary
import au.com.jalreto.data.models.systemalert.SvSystemAlert
import au.com.jalreto.data.models.termscond.SvUserTermsCond
import au.com.jalreto.data.models.users.SvUserCommPreferences
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.data.models.velocity.SvVelocityDelinkBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * The main API, built by Retrofit on the main base URL. Paths are relative to that base URL.
 */
interface SyviRiaApi {
    @GET("api/health")
    suspend fun fetch()

    @GET("api/config")
    suspend fun fetchConfig(): SvConfig

    @GET("api/system/alert")
    suspend fun getSystemAlert(): SvSystemAlert

    @GET("api/users/profile")
    suspend fun getUserProfile(): SvUserProfile

    @PUT("api/users/profile/communications")
    suspend fun updateCommPreferences(@Body preferences: SvUserCommPreferences): SvUserProfile

    @GET("api/users/terms")
    suspend fun getUserTermsCond(): SvUserTermsCond

    @PUT("api/users/terms")
    suspend fun updateUserTermsCond(@Body userTermsCond: SvUserTermsCond): Response<Unit>

    @GET("api/users/status")
    suspend fun checkStatus(): Response<Unit>

    @POST("api/users/logout")
    suspend fun logout(@Header("Authorization") authHeader: String)

    @GET("api/offers")
    suspend fun getOffers(@QueryMap params: Map<String, String>): SvOfferResponse

    @GET("api/stores/{storeId}/offers")
    suspend fun getOffersForLocation(@Path("storeId") storeId: Long, @QueryMap params: Map<String, String>): SvOfferResponse

    @POST("api/offers/{offerId}/activate")
    suspend fun activateOffer(@Path("offerId") offerId: Long, @QueryMap params: Map<String, String>): SvOfferResponse

    @POST("api/fuel/locks")
    suspend fun submitFuelPriceLock(@QueryMap params: Map<String, String>, @Body offer: SvFuelPriceOffer): SvOfferResponse

    @GET("api/loyalty/googlewallet")
    suspend fun fetchGoogleWalletToken(): SvGoogleWalletToken

    @POST("api/velocity/delink")
    suspend fun delinkVelocity(@Body body: SvVelocityDelinkBody)

    @GET("api/fuel/bestprice")
    suspend fun findBestPrice(@QueryMap params: Map<String, String>): SvNearByStoreFuel

    @GET("api/stores/nearby")
    suspend fun getNearbyStores(@QueryMap params: Map<String, String>): SvNearByStore

    @GET("api/stores/current")
    suspend fun getStoreInfo(@QueryMap params: Map<String, String>): SvStoreInfo

    @GET("api/v2/stores/summary")
    suspend fun getStoreLocationsV2(): SvStoreLocationsSummary

    @GET("api/v3/stores/summary")
    suspend fun getStoreLocationsV3(): SvStoreLocationsSummary

    @GET("api/mco/store")
    suspend fun getMcoStore(@QueryMap params: Map<String, String>): SvMcoStore

    @POST("api/mco/keys")
    suspend fun registerMcoKey(@Body key: SvJsonWebKey)

    @POST("api/mco/enrol")
    suspend fun enrol()

    @POST("api/mco/sessions/{sessionId}/cancel")
    suspend fun cancelMcoSession(@Path("sessionId") sessionId: String, @Query("paymentMethodId") paymentMethodId: String?)

    @PUT("api/mco/selfie")
    suspend fun uploadSelfiePhoto(@Query("temporary") temporary: Boolean, @Body photo: RequestBody): Response<SvUploadPhotoResponse>

    @Streaming
    @GET("api/mco/selfie")
    suspend fun getSelfie(@HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @GET("api/payments/methods")
    suspend fun getPaymentMethods(@Query("customerId") customerId: String): SvPaymentMethodsResponse

    // Stores a card: the card form's payment component data (Adyen JSON) for the customer.
    @POST("api/payments/methods")
    suspend fun addPaymentMethod(@Query("customerId") customerId: String, @Body paymentMethod: RequestBody): Response<Unit>

    @POST("api/pap/prepare")
    suspend fun preparePap(@Body prepare: SvPapPrepare): SvPapPrepareResponse

    @POST("api/pap/preauth/card")
    suspend fun reserveCardPreAuth(@Body preAuth: SvPapPreAuth): SvPapPreAuthResponse

    @POST("api/pap/preauth/googlepay")
    suspend fun reserveGooglePayPreAuth(@Body preAuth: SvPapPreAuth): SvPapPreAuthResponse

    @POST("api/pap/preauth/3ds")
    suspend fun pap3DSResult(@Body result: SvPap3DSResult): SvPapPreAuthResponse

    @GET("api/orders")
    suspend fun getOrders(): List<SvOrders>

    @GET("api/orders/{orderId}")
    suspend fun fetchOrders(@Path("orderId") orderId: String): SvOrders

    @PUT("api/notifications/status")
    suspend fun sendStatus(@Body status: SvNotificationStatus)

    @POST("api/feedback/storage")
    suspend fun reserveStorageSpots(@Query("count") count: Int): SvStorageSpots

    @POST("api/feedback")
    suspend fun submitFeedback(@Body form: SvFeedbackForm): Response<Unit>

    @POST("api/logs")
    suspend fun upload(@Body logs: List<SvLog>)

    // The nonce an integrity token is requested with, for the install's uuid.
    @GET("api/attestation/nonce")
    suspend fun getNonce(@Query("uuid") uuid: String): ResponseBody
}
