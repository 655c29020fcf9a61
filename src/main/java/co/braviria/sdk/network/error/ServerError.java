package co.braviria.sdk.network.error;

/**
 * A list of errors returned by the backend.
 *
 * Set {@link ServerError#mStatusCode} to null if you haven't "mapped" an error yet.
 */
public enum ServerError {
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    PAYMENT_REQUIRED(402),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
    INTERNAL_ERROR(500),
    MAINTENANCE(503),

    @Deprecated
    UNDEFINED(null),

    OTHER(null);

    private Integer mStatusCode;

    ServerError(Integer statusCode) {
        mStatusCode = statusCode;
    }

    /**
     * Scans values() in declaration order and returns the first match, so codes must stay unique.
     * Any unmatched code, including 200, returns OTHER.
     */
    public static ServerError getServerErrorFromStatusCode(int statusCode) {
        for (ServerError error : ServerError.values()) {
            final Integer status = error.getStatusCode();
            // The null check must come before unboxing. It also means UNDEFINED and OTHER are
            // never returned from a match.
            if (status != null && status == statusCode) {
                return error;
            }
        }

        return OTHER;
    }

    public final Integer getStatusCode() {
        return mStatusCode;
    }
}
