/*
 * Describes an error body. The JSON key ErrorType maps to the int errorCode, Code maps to the
 * string secondaryErrorCode, and Message maps to message.
 */
package au.com.syviria.api.tsapi.responses.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @Expose
    @SerializedName("ErrorType")
    private int errorCode;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Code")
    private String secondaryErrorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSecondaryErrorCode() {
        return secondaryErrorCode;
    }

    /**
     * These setters let calling code build or adjust an error locally, rather than only receive
     * one from JSON.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSecondaryErrorCode(String secondaryErrorCode) {
        this.secondaryErrorCode = secondaryErrorCode;
    }
}
