package co.braviria.sdk.network.request;

import co.braviria.sdk.util.GsonUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * GsonRequest is the abstract class designed to parse JSON results returned by the server into a DTO objects.
 *
 * Requires the class type.
 *
 * @param <T> The DTO that will be received from the server as a response.
 */
public abstract class GsonRequest<T> extends BaseRequest<T> {
    private final Class<T> type;

    protected Gson gson;
    // The same Gson under the name the older request classes use.
    protected Gson mGson;

    protected GsonRequest(int method, BaseRequest.API api, String endpoint, Class<T> type) {
        this(method, api, endpoint, type, false);
    }

    protected GsonRequest(int method, BaseRequest.API api, String endpoint, Class<T> type, boolean usesDateGson) {
        super(method, api, endpoint);
        this.type = type;
        // true selects dateGson. false selects legacyDateGson, which parses dates with the legacy
        // formatter and has no Date serializer.
        this.gson = GsonUtils.getDateGson(usesDateGson);
        this.mGson = this.gson;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset is taken from the response headers, unlike the error path in
            // BaseRequest.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return buildResponse(response, gson.fromJson(json, type));
        } catch (UnsupportedEncodingException e) {
            // Failures become a ParseError, which Volley hands to the error listener. Because it
            // carries no network response, it is reported as a plain VMobException.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
