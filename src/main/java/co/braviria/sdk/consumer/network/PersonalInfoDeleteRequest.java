package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Deletes the consumer's personal information.
 */
public class PersonalInfoDeleteRequest extends BaseRequest<Void> {

    public PersonalInfoDeleteRequest() {
        super(Request.Method.DELETE, BaseRequest.API.CONSUMER, "/consumers/me/personalInfo");
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
