package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest.API;
import co.braviria.sdk.network.request.GsonRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an HTTP POST request to retrieve the gift code.
 */
public class GetGiftCodeRequest extends GsonRequest<GetGiftCodeRequest.GiftCode> {

    public GetGiftCodeRequest(int offerId) {
        super(Method.POST, API.CONSUMER, "/giftCodes", GiftCode.class);
        // The offer id is added with addBodyParam, unlike the loyalty card requests, which use
        // addBodyParamAsString.
        addBodyParam("offerId", offerId);
    }
    
    @Override
    protected void deliverResponseToCallback(GiftCode response) {
        // Callers receive only the code string. GiftCode exists only to parse the giftCode field.
        mResultCallback.onSuccess(response.getCode());
    }
    
    @Override
    public boolean needsAccessToken() {
        return true;
    }

    /**
     * Component class used to represent the Gift Code information.
     */
    public static class GiftCode {

        @SerializedName("giftCode")
        private String mCode;

        /**
         * Gets the Code.
         *
         * @return the Code.
         */
        public String getCode() {
            return mCode;
        }

    }

}
