/*
 * Forwards each success or error from a request to a login listener, tagged with the Type fixed at
 * construction, so one listener can tell verification, login and password-reset replies apart.
 */
package au.com.syviria.api.tsapi.callbacks;

import au.com.syviria.model.ApiResponse;
import au.com.syviria.util.Request;

import com.android.volley.VolleyError;

public final class LoginCallback extends Request.ResponseCallback {
  /**
   * TYPE OF LOGIN
   */
  public enum Type {
    Verification,
    Login,
    ResetPassword,
  }

  /**
   * RESULT LISTENER SPECIAL FOR LOGIN
   */
  public interface ResultListener {
    void onSuccess(ApiResponse response, Type type);

    void onError(VolleyError error, Type type);
  }

  private ResultListener listener;
  private Type type;

  public LoginCallback(ResultListener listener, Type type) {
    this.listener = listener;
    this.type = type;
  }

  @Override
  public void onSuccess(Object respObj) {
    // The cast throws ClassCastException if the request delivers anything other than an
    // ApiResponse.
    ApiResponse response = (ApiResponse) respObj;
    listener.onSuccess(response, type);
  }

  @Override
  public void onError(VolleyError error) {
    listener.onError(error, type);
  }

  @Override
  public void onError(Object error) {
    // Goes through the VolleyError overload, so any other object fails the cast here.
    onError((VolleyError) error);
  }
}
