package co.braviria.sdk.consumer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.consumer.model.EmailTemplateCode;
import co.braviria.sdk.consumer.model.FavouriteContent;
import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.consumer.model.VerificationToken;

import java.util.List;

/**
 * The logged-in consumer: profile, tags, favourites, consent, personal data, e-mails and feedback.
 */
public interface IConsumerManager {
    void addFavouriteContent(String contentTypeId, FavouriteContentType contentType, VMob.ResultCallback<Void> callback);

    void addTags(List<String> tags, VMob.ResultCallback<Void> callback);

    void anonymizeConsumer(VMob.ResultCallback<Void> callback);

    void deleteConsumer(VMob.ResultCallback<Void> callback);

    void deletePersonalInfo(VMob.ResultCallback<Void> callback);

    void getConsentStatus(VMob.ResultCallback<ConsentStatus> callback);

    void getConsumer(VMob.ResultCallback<Consumer> callback);

    void getFavouriteContent(VMob.ResultCallback<FavouriteContent> callback);

    void getTags(VMob.ResultCallback<List<String>> callback);

    void getVerificationToken(boolean invalidate, VMob.ResultCallback<VerificationToken> callback);

    void removeFavouriteContent(String contentTypeId, FavouriteContentType contentType, VMob.ResultCallback<Void> callback);

    void removeTags(List<String> tags, VMob.ResultCallback<Void> callback);

    void requestConsentHistory(VMob.ResultCallback<Void> callback);

    void requestPersonalInfo(VMob.ResultCallback<Void> callback);

    void sendEmailToConsumer(EmailTemplateCode templateCode, String userName, String consumerFirstName, VMob.ResultCallback<Void> callback);

    void sendFeedback(Integer rating, String comment, String variantSpecificAttributeField, String variantSpecificAttributeValue, VMob.ResultCallback<Void> callback);

    void updateConsentStatus(ConsentStatus consentStatus, VMob.ResultCallback<ConsentStatus> callback);

    void updateConsumer(Consumer consumer, VMob.ResultCallback<Void> callback);

    @Deprecated
    void updateConsumer(Consumer consumer, String emailAddress, VMob.ResultCallback<Void> callback);

    void updateTags(List<String> addTags, List<String> removeTags, VMob.ResultCallback<Void> callback);
}
