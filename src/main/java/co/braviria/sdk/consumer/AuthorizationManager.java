/*
 * Keeps the older flat-argument account calls working. It packs their arguments into SignUpInfo,
 * LoginInfo or SocialLoginInfo builders and hands the result to the matching methods inherited
 * from AuthenticationManager. All four public sign-up overloads funnel into the private
 * signUpWithDetails, which sends null for every value an overload does not take. The class holds
 * no state of its own, so the calls do not depend on each other's order, and each result comes
 * back through the callback passed down unchanged.
 */
package co.braviria.sdk.consumer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.authentication.AuthenticationManager;
import co.braviria.sdk.consumer.model.Gender;
import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.crossreference.model.ExternalSystem;

import java.util.Date;

/**
 * An {@link IAuthorizationManager} which has been deprecated.
 */
@Deprecated
public class AuthorizationManager extends AuthenticationManager implements IAuthorizationManager {

    /**
     * Builds one SignUpInfo from the full parameter set and starts the sign-up; the builder
     * receives null for each value the calling overload had no parameter for.
     */
    private void signUpWithDetails(SignUpType signUpType, String userEmailOrPhone, String username, String password, String firstName, String lastName,
                                   String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData,
                                   String verificationToken, ExternalSystem externalSystem, String externalSystemCustomerId,
                                   VMob.ResultCallback<Void> callback) {

        SignUpInfo signUpInfo = new SignUpInfo.Builder(signUpType)
                .setEmailAddress(signUpType == SignUpType.EMAIL ? userEmailOrPhone : null)
                .setPhoneNumber(signUpType == SignUpType.PHONE_NUMBER ? userEmailOrPhone : null)
                .setUsername(username)
                .setPassword(password)
                .setFirstName(firstName)
                .setLastName(lastName)
                .setFullName(fullName)
                .setGender(gender)
                .setDateOfBirth(dateOfBirth)
                .setHomeCityId(homeCityId)
                .setExtendedData(extendedData)
                .setVerificationToken(verificationToken)
                .setExternalSystem(externalSystem, externalSystemCustomerId)
                .create();

        // Hands the finished SignUpInfo to the inherited signUp(SignUpInfo, ...), which receives
        // the caller's callback as is.
        signUp(signUpInfo, callback);
    }

    @Deprecated
    @Override
    public void deleteAccount(VMob.ResultCallback<Void> callback) {
        // Forwards to the inherited deleteConsumerAccount, the same method
        // ConsumerManager.deleteConsumer reaches through VMob, so both entry points end in one
        // call.
        deleteConsumerAccount(callback);
    }

    @Deprecated
    @Override
    public void login(String username, String password, boolean returnCrossRefs, boolean returnConsumer,
                      VMob.ResultCallback<LoginResponse> callback) {
        // The same login with no verification token, which is passed as null to the six-argument
        // overload.
        login(username, password, returnCrossRefs, returnConsumer, null, callback);
    }

    @Deprecated
    @Override
    public void login(String username, String password, boolean returnCrossRefs, boolean returnConsumer,
                      String verificationToken, VMob.ResultCallback<LoginResponse> callback) {

        // Copies the flat arguments into a LoginInfo. The builder leaves grant_type at "password",
        // and the verification token goes into a transient field, so Gson leaves it out of the
        // serialised body.
        LoginInfo info = new LoginInfo.Builder()
                .setUsername(username)
                .setPassword(password)
                .setReturnCrossReferences(returnCrossRefs)
                .setReturnConsumerInfo(returnConsumer)
                .setVerificationToken(verificationToken)
                .create();

        login(info, callback);
    }

    @Deprecated
    @Override
    public void loginWithSocialAccount(SocialSource socialSource, String thirdPartyToken, String consumerKey, String consumerValue,
                                       VMob.ResultCallback<LoginResponse> callback) {

        // Always asks for automatic consumer creation, and passes consumerKey and consumerValue
        // together to setExistingConsumer as one pair.
        SocialLoginInfo info = new SocialLoginInfo.Builder()
                .setThirdPartyToken(thirdPartyToken)
                .setSocialSource(socialSource)
                .setExistingConsumer(consumerKey, consumerValue)
                .setAutoCreateConsumer(true)
                .create();

        loginWithSocialAccount(info, callback);
    }

    @Deprecated
    @Override
    public void signUp(SignUpType signUpType, String userEmailOrPhone, String password, String firstName, String lastName, String fullName,
                       Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData, VMob.ResultCallback<Void> callback) {

        // Takes no username, verification token or external system, so all of these go down as
        // null. Here extendedData is the last String parameter, while the next overload puts
        // verificationToken before it.
        signUpWithDetails(signUpType, userEmailOrPhone, null, password, firstName, lastName, fullName, gender, dateOfBirth, homeCityId, extendedData,
                null, null, null, callback);
    }

    @Deprecated
    @Override
    public void signUp(SignUpType signUpType, String userEmailOrPhone, String password, String firstName, String lastName, String fullName,
                       Gender gender, Date dateOfBirth, Integer homeCityId, String verificationToken, String extendedData,
                       VMob.ResultCallback<Void> callback) {

        // Because extendedData and verificationToken are both Strings, swapping them at a call
        // site still compiles and sends each value in the other field.
        signUpWithDetails(signUpType, userEmailOrPhone, null, password, firstName, lastName, fullName, gender, dateOfBirth, homeCityId, extendedData,
                verificationToken, null, null, callback);
    }

    @Deprecated
    @Override
    public void signUpAndLinkToExternalSystem(SignUpType signUpType, String userEmailOrPhone, String username, String password,
                                              String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId,
                                              String extendedData, ExternalSystem externalSystem, String externalSystemCustomerId,
                                              VMob.ResultCallback<Void> callback) {

        // Adds a username and an external-system link, but the verification token is passed as
        // null.
        signUpWithDetails(signUpType, userEmailOrPhone, username, password, firstName, lastName, fullName, gender, dateOfBirth, homeCityId, extendedData,
                null, externalSystem, externalSystemCustomerId, callback);
    }

    /**
     * @deprecated use {@link #signUp(SignUpInfo, VMob.ResultCallback)} instead
     */
    @Deprecated
    @Override
    public void signUpAndLinkToExternalSystem(SignUpType signUpType, String userEmailOrPhone, String username, String password,
                                              String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId,
                                              String verificationToken, String extendedData, ExternalSystem externalSystem, String externalSystemCustomerId,
                                              VMob.ResultCallback<Void> callback) {

        // Every parameter is forwarded, so this is the only public sign-up path that sets
        // username, verification token and external system together.
        signUpWithDetails(signUpType, userEmailOrPhone, username, password, firstName, lastName, fullName, gender, dateOfBirth, homeCityId, extendedData,
                verificationToken, externalSystem, externalSystemCustomerId, callback);
    }
}
