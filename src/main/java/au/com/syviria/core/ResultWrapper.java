package au.com.syviria.core;

import au.com.syviria.util.Request;

import com.android.volley.VolleyError;

/**
 * Typed result of a TS API service call, handed on to an untyped Request listener: the parsed
 * response on success, the Volley error otherwise.
 */
public class ResultWrapper<T> {

    private final Request listener;

    public ResultWrapper(Request listener) {
        this.listener = listener;
    }

    public void onSuccess(T response) {
        listener.onSuccess(response);
    }

    public void onError(VolleyError error) {
        listener.onError(error);
    }
}
