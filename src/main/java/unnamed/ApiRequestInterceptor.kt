package unnamed

/**
 * The API request interceptor of the client chain is the signing interceptor: it adds the device
 * headers, the bearer token and the request signature, applies per-request timeouts and turns
 * error bodies with call-to-action data into the app's exceptions.
 */
typealias ApiRequestInterceptor = SignedRequestInterceptor
