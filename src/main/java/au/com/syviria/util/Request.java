package au.com.syviria.util;

import com.android.volley.VolleyError;

/**
 * Result listener of a TS API call: the parsed response object on success, the error otherwise.
 */
public interface Request {

    void onSuccess(Object response);

    void onError(Object error);

    /** A listener whose errors are always Volley errors. */
    abstract class ResponseCallback implements Request {

        public abstract void onError(VolleyError error);

        @Override
        public void onError(Object error) {
            onError((VolleyError) error);
        }
    }
}
