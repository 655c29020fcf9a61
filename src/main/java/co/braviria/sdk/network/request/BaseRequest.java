package co.braviria.sdk.network.request;

import android.net.Uri;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.network.ErrorResponse;
import co.braviria.sdk.network.HeadersUtils;
import co.braviria.sdk.network.PlexureRetryPolicy;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.util.GsonUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * BaseRequest represents the base class of all the requests.
 * It is responsible for defining the callbacks and the result listeners of the operations.
 *
 * @param <T> The DTO that will be received from the server as a response.
 */
public abstract class BaseRequest<T> extends Request<T> {
    protected VMob.ResultCallback resultCallback;
    // The same callback under the name the older request classes use.
    protected VMob.ResultCallback mResultCallback;
    private String body;
    private Map<String, String> headers = HeadersUtils.getHeaders();
    private Map<String, String> queryParams = new HashMap<String, String>();
    private Map<String, Object> bodyParams = new HashMap<String, Object>();
    private String cachedUrl;

    protected BaseRequest(int method, API api, String urlString) {
        // The URL base is resolved from the API here, once, when the request is built. Config
        // changes made later do not affect this request.
        super(method, api.createUrl(urlString), new ResultErrorCallback());
        setShouldCache(true);
        ((ResultErrorCallback) getErrorListener()).setTag(getClass().getName());
        setRetryPolicy(new PlexureRetryPolicy(this));
    }

    protected static <T> Response buildResponse(NetworkResponse response, T result) {
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Method to set a callback for the result of the operation.
     * @param resultCallback
     */
    public final void setResultCallback(VMob.ResultCallback resultCallback) {
        // The callback is stored here and in the error listener. Without the second copy, failures
        // would only be logged.
        this.resultCallback = resultCallback;
        this.mResultCallback = resultCallback;
        ((ResultErrorCallback) getErrorListener()).setCallback(this.resultCallback);
    }

    protected void deliverSuccess(T response) {
        // Assumes resultCallback is set. deliverResponse checks it before calling this.
        deliverResponseToCallback(response);
    }

    // Older request classes override this to hand the callback a part of the parsed response.
    protected void deliverResponseToCallback(T response) {
        resultCallback.onSuccess(response);
    }

    protected final void setBody(String body) {
        this.body = body;
    }

    protected final void addQueryParam(String key, Object value) {
        if (value != null) {
            queryParams.put(key, value.toString());
        }
    }

    /**
     * Specifies whether the authorization header shall be used.
     * @see #setAuthorization(String)
     * @return true if the authorization header will be used, false otherwise.
     */
    public boolean requiresAuthorization() {
        return needsAccessToken();
    }

    // Older request classes answer requiresAuthorization() under this name.
    public boolean needsAccessToken() {
        return false;
    }

    public final void setAuthorization(String accessToken) {
        // A null token leaves any existing Authorization header in place.
        if (accessToken != null) {
            headers.put("Authorization", accessToken);
        }
    }

    // Stores the value's string form as a body parameter.
    protected final void addHeader(String key, Object value) {
        if (value != null) {
            addBodyParam(key, value.toString());
        }
    }

    /**
     * Whether the API endpoint of this request is allowed to return a redirect response.
     *
     * @return true if a redirect response is allowed, false otherwise
     */
    public boolean allowsRedirect() {
        return canBeSentBeforeInit();
    }

    // Older request classes answer allowsRedirect() under this name.
    public boolean canBeSentBeforeInit() {
        return false;
    }

    // Older request classes' name for addHeader(key, value).
    protected final void addBodyParamAsString(String key, Object value) {
        addHeader(key, value);
    }

    public final VMob.ResultCallback getResultCallback() {
        return resultCallback;
    }

    protected final void addBodyParam(String key, Object value) {
        if (value != null) {
            bodyParams.put(key, value);
        }
    }

    @Override
    protected void deliverResponse(T result) {
        if (resultCallback != null) {
            deliverSuccess(result);
        }
    }

    @Override
    public byte[] getBody() {
        // The body is built lazily from bodyParams, but only if setBody was not used. Once built
        // it is kept, so params added after the first getBody() call are not sent.
        if (body == null && !bodyParams.isEmpty()) {
            this.body = new JSONObject(bodyParams).toString();
        }

        // getBytes() uses the platform default charset. With no body and no params, no body is
        // sent.
        return body == null ? null : body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getUrl() {
        // The URL is cached on the first call, so query params added later are ignored. Param
        // order follows HashMap iteration, not insertion order.
        if (cachedUrl != null) {
            return cachedUrl;
        }

        String url = super.getUrl();

        if (!queryParams.isEmpty()) {
            final Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }

            url = builder.build().toString();
        }

        this.cachedUrl = url;

        return url;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The base class reports success with a null result. Subclasses that need a parsed body
        // override this.
        return buildResponse(response, null);
    }

    private static class ResultErrorCallback implements Response.ErrorListener {
        private final String timeHeaderName = "x-vmob-server-request-time-utc";

        private VMob.ResultCallback callback;
        private String tag;

        private void deliverFailure(VMobException error) {
            if (callback != null) {
                callback.onFailure(error);
            } else {
                Log.w(tag, "Request failed, and no callback set for it", error);
            }
        }

        public final void setCallback(VMob.ResultCallback callback) {
            this.callback = callback;
        }

        public final void setTag(final String tag) {
            this.tag = tag;
        }

        /**
         * Delivers a failure to the {@link #callback} object, or logs it if no callback is set.
         * This method is called to handle any failures arising from the {@link Request} object.
         */
        @Override
        public void onErrorResponse(final VolleyError volleyError) {
            final NetworkResponse networkResponse = volleyError.networkResponse;

            // No response means the failure happened before any HTTP status arrived, such as a
            // timeout or no connection. That case is delivered as a plain VMobException, not a
            // ServerApiException.
            if (networkResponse == null) {
                Log.w(tag, volleyError.getMessage(), volleyError);
                final VMobException internetException = new VMobException(volleyError.getMessage(), volleyError);
                deliverFailure(internetException);
                return;
            }

            final int statusCode = networkResponse.statusCode;

            // The server-time offset is recalculated only for 401 responses that carry the server
            // time header.
            if (networkResponse.headers.containsKey(timeHeaderName)
                    && statusCode == ServerError.UNAUTHORIZED.getStatusCode()) {
                // recalculate the offset if device time and server time don't match
                HeadersUtils.recalculateTimeOffset(networkResponse.headers.get(timeHeaderName));
            }

            ServerApiException exception;

            try {
                // Decoded with the platform default charset, not the one in the response headers.
                final String data = new String(networkResponse.data);
                ErrorResponse error = GsonUtils.getSimpleGson().fromJson(data, ErrorResponse.class);

                exception = new ServerApiException(statusCode, error.getMessage(), error.getDescription());
            } catch (JsonSyntaxException ignored) {
                exception = new ServerApiException(statusCode, "Could not parse JSON response obtained from the backend, which contains the error details");
            } catch (NullPointerException ignored) {
                exception = new ServerApiException(statusCode, "Could not parse JSON response obtained from the backend, which contains the error details");
            }

            deliverFailure(exception);
        }
    }

    public enum API {
        ACTIVITY("act") {
            @Override
            final String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getActivityApiUrl();
            }
        },
        CONFIGURATION("cfg") {
            @Override
            final String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getConfigurationApiUrl();
            }
        },
        CONSUMER("con") {
            @Override
            final String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getConsumerApiUrl();
            }
        },
        LOCATION("loc") {
            @Override
            final String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getLocationApiUrl();
            }
        },
        OFFER("off") {
            @Override
            final String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getOfferApiUrl();
            }
        },
        ADVERTISEMENT("adv") {
            @Override
            final String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getAdvertisementApiUrl();
            }
        };

        /**
         * Prefix of this API's host.
         * It is used to build the fallback url for the case when the server config is not present.
         */
        private final String mUrlEndpoint;
        private final String mClientId;

        API(String urlEndpoint) {
            // The site id is read once, when the enum class is initialised. Later changes to it
            // are not seen by the fallback URL.
            mClientId = ConfigurationUtils.getSiteId();
            mUrlEndpoint = urlEndpoint;
        }

        public String createUrl(final String part) {
            final String api = ConfigurationUtils.getServerConfigCached() != null
                    ? getUrl() : String.format(Locale.US, "https://%s-%s.vmobapps.com/v3", mUrlEndpoint, mClientId);

            // Joined with no separator, so part must supply any leading slash.
            return api + part;
        }

        // Base url of this API taken from the cached server config.
        abstract String getUrl();
    }
}
