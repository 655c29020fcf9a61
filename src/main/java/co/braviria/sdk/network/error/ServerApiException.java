/*
 * Wraps a failed server response in an exception; every public constructor funnels into the
 * private one, which stores a ServerError category, the status code and an optional description
 * beside the message. An int status code is mapped to its ServerError, and codes that match no
 * constant become OTHER.
 */
package co.braviria.sdk.network.error;

import co.braviria.sdk.VMobException;

/**
 * Thrown if we had a connection with the server, but it failed (status code different than 200, input not correct etc.)
 */
public class ServerApiException extends VMobException {

    private final ServerError error;

    private Integer statusCode;

    private String errorDescription;

    public ServerApiException(int statusCode, String message) {
        this(statusCode, message, null);
    }

    public ServerApiException(int statusCode, String message, String errorDescription) {
        this(ServerError.getServerErrorFromStatusCode(statusCode), statusCode, message, errorDescription);
    }

    private ServerApiException(ServerError error, Integer statusCode, String message, String errorDescription) {
        super(message);
        this.error = error;
        this.statusCode = statusCode;
        this.errorDescription = errorDescription;
    }

    public ServerApiException(ServerError error, String message) {
        // For UNDEFINED or OTHER the stored status code is null, so getStatusCode() then returns
        // null.
        this(error, error.getStatusCode(), message, null);
    }

    public ServerError getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
