package co.braviria.sdk.consumer.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Asks the backend to send the consumer the personal information it holds.
 */
public class PersonalInfoRequest extends BaseRequest<Void> {

    public PersonalInfoRequest() {
        super(Request.Method.POST, BaseRequest.API.CONSUMER, "/consumers/me/personalInfo");
    }

    @Override
    public final boolean requiresAuthorization() {
        return true;
    }
}
