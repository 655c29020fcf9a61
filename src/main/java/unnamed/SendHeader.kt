/*
 * Holds the values for a request's headers and passes them to Selector as a fixed-order list of
 * thirteen header objects, together with actionContext.
 */
package unnamed

/**
 * Only the properties passed below reach the header list; contentType, osKey and appVersion feed
 * no header, because those header objects are built without arguments.
 */
data class SendHeader(
    val authToken: String,
    val contentType: String = "application/json",
    val osKey: String = "Android",
    val osVersion: String,
    val appVersion: String = "2.58.0",
    val deviceInfo: String,
    val deviceUUID: String,
    val timeZoneOffset: String,
    val timeZoneID: String,
    val date: String,
    val attestationToken: String,
    val signature: String,
    val actionContext: GetHeader
) : Selector(
    headers = listOf(
        AcceptHeader(ContentTypes.JSON.value),
        HeaderAuthToken(authToken),
        ContentTypeJsonHeader(),
        HeaderDeviceOS(),
        HeaderDeviceOsVersion(osVersion),
        HeaderAppVersionKey(),
        DeviceInfoHeaderKey(deviceInfo),
        DeviceUuidHeader(deviceUUID),
        HeaderTimeZoneOffset(timeZoneOffset),
        HeaderTimeZoneID(timeZoneID),
        HeaderDate(date),
        HeaderAttestationToken(attestationToken),
        HeaderSignature(signature),
    ),
    actionContext = actionContext
)
