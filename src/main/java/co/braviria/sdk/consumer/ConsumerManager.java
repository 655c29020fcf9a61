/*
 * Gathers the consumer's profile, tag, favourite, consent, feedback and personal-data calls in one
 * place. Apart from deleteConsumer and the deprecated updateConsumer overload, each method wraps
 * its arguments in one request object and passes it, with the caller's callback, to
 * Network.sendRequest. The request class therefore decides what is sent. The class has no fields,
 * so instances are interchangeable and calls do not depend on each other.
 */
package co.braviria.sdk.consumer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.consumer.model.ConsentStatus;
import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.consumer.model.EmailTemplateCode;
import co.braviria.sdk.consumer.model.FavouriteContent;
import co.braviria.sdk.consumer.model.FavouriteContentType;
import co.braviria.sdk.consumer.model.VerificationToken;
import co.braviria.sdk.consumer.network.ConsentGetRequest;
import co.braviria.sdk.consumer.network.ConsentHistoryRequest;
import co.braviria.sdk.consumer.network.ConsentUpdateRequest;
import co.braviria.sdk.consumer.network.ConsumerAnonymizeRequest;
import co.braviria.sdk.consumer.network.ConsumerGetRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsAddRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsGetRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsRemoveRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsUpdateRequest;
import co.braviria.sdk.consumer.network.ConsumerUpdateRequest;
import co.braviria.sdk.consumer.network.EmailSendingRequest;
import co.braviria.sdk.consumer.network.FavouriteContentAddRequest;
import co.braviria.sdk.consumer.network.FavouriteContentGetRequest;
import co.braviria.sdk.consumer.network.FavouriteContentRemoveRequest;
import co.braviria.sdk.consumer.network.FeedbackSendRequest;
import co.braviria.sdk.consumer.network.PersonalInfoDeleteRequest;
import co.braviria.sdk.consumer.network.PersonalInfoRequest;
import co.braviria.sdk.consumer.network.VerificationTokenGetRequest;
import co.braviria.sdk.network.Network;

import java.util.List;

public class ConsumerManager implements IConsumerManager {

    @Override
    public void addFavouriteContent(String contentTypeId, FavouriteContentType contentType, VMob.ResultCallback<Void> callback) {
        // The id and its FavouriteContentType travel together; removeFavouriteContent takes the
        // same pair.
        Network.sendRequest(new FavouriteContentAddRequest(contentTypeId, contentType), callback);
    }

    @Override
    public void addTags(List<String> tags, VMob.ResultCallback<Void> callback) {
        // Sends only the tags to add; updateTags can add and remove in a single request.
        Network.sendRequest(new ConsumerTagsAddRequest(tags), callback);
    }

    @Override
    public void anonymizeConsumer(VMob.ResultCallback<Void> callback) {
        // Anonymising, deleting personal info and deleting the consumer each use a different path;
        // this one is its own request.
        Network.sendRequest(new ConsumerAnonymizeRequest(), callback);
    }

    @Override
    public void deleteConsumer(VMob.ResultCallback<Void> callback) {
        // Builds no request here. It goes through the VMob singleton's authentication manager to
        // deleteConsumerAccount, the method the deprecated AuthorizationManager.deleteAccount also
        // calls.
        VMob.getInstance().getAuthenticationManager().deleteConsumerAccount(callback);
    }

    @Override
    public void deletePersonalInfo(VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new PersonalInfoDeleteRequest(), callback);
    }

    @Override
    public void getConsentStatus(VMob.ResultCallback<ConsentStatus> callback) {
        // Yields the email, overall flag and per-service map held by ConsentStatus;
        // updateConsentStatus sends the same type back.
        Network.sendRequest(new ConsentGetRequest(), callback);
    }

    @Override
    public void getConsumer(VMob.ResultCallback<Consumer> callback) {
        Network.sendRequest(new ConsumerGetRequest(), callback);
    }

    @Override
    public void getFavouriteContent(VMob.ResultCallback<FavouriteContent> callback) {
        Network.sendRequest(new FavouriteContentGetRequest(), callback);
    }

    @Override
    public void getTags(VMob.ResultCallback<List<String>> callback) {
        // The callback receives the tags as a List<String>, the same element type that addTags and
        // removeTags send.
        Network.sendRequest(new ConsumerTagsGetRequest(), callback);
    }

    @Override
    public void getVerificationToken(boolean invalidate, VMob.ResultCallback<VerificationToken> callback) {
        // invalidate is passed straight to VerificationTokenGetRequest, which decides what it
        // means for the returned token.
        Network.sendRequest(new VerificationTokenGetRequest(invalidate), callback);
    }

    @Override
    public void removeFavouriteContent(String contentTypeId, FavouriteContentType contentType, VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new FavouriteContentRemoveRequest(contentTypeId, contentType), callback);
    }

    @Override
    public void removeTags(List<String> tags, VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new ConsumerTagsRemoveRequest(tags), callback);
    }

    @Override
    public void requestConsentHistory(VMob.ResultCallback<Void> callback) {
        // Both "request" methods report only the outcome, since their callbacks are typed Void;
        // nothing that is requested comes back through them.
        Network.sendRequest(new ConsentHistoryRequest(), callback);
    }

    @Override
    public void requestPersonalInfo(VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new PersonalInfoRequest(), callback);
    }

    @Override
    public void sendEmailToConsumer(EmailTemplateCode templateCode, String userName, String consumerFirstName, VMob.ResultCallback<Void> callback) {
        // templateCode, userName and consumerFirstName go to EmailSendingRequest in that order,
        // with no checks here.
        Network.sendRequest(new EmailSendingRequest(templateCode, userName, consumerFirstName), callback);
    }

    @Override
    public void sendFeedback(Integer rating, String comment, String variantSpecificAttributeField, String variantSpecificAttributeValue,
                             VMob.ResultCallback<Void> callback) {
        // rating is a boxed Integer, so null passes through to the request; the two
        // variant-specific strings form a field name and its value.
        Network.sendRequest(new FeedbackSendRequest(rating, comment, variantSpecificAttributeField, variantSpecificAttributeValue), callback);
    }

    @Override
    public void updateConsentStatus(ConsentStatus consentStatus, VMob.ResultCallback<ConsentStatus> callback) {
        // Unlike updateConsumer, this callback receives a ConsentStatus rather than Void.
        Network.sendRequest(new ConsentUpdateRequest(consentStatus), callback);
    }

    @Override
    public void updateConsumer(Consumer consumer, VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new ConsumerUpdateRequest(consumer), callback);
    }

    @Deprecated
    @Override
    public void updateConsumer(Consumer consumer, String emailAddress, VMob.ResultCallback<Void> callback) {
        // emailAddress is dropped, and only the fields already set on consumer reach
        // ConsumerUpdateRequest; to change the address, set it on consumer first.
        updateConsumer(consumer, callback);
    }

    @Override
    public void updateTags(List<String> addTags, List<String> removeTags, VMob.ResultCallback<Void> callback) {
        // Sends both lists in one request, where addTags and removeTags each send one list.
        Network.sendRequest(new ConsumerTagsUpdateRequest(addTags, removeTags), callback);
    }
}
