package co.braviria.sdk.consumer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.authentication.IAuthenticationManager;
import co.braviria.sdk.consumer.model.Gender;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.crossreference.model.ExternalSystem;

import java.util.Date;

/**
 * Older form of {@link IAuthenticationManager} taking the account fields one by one.
 */
public interface IAuthorizationManager extends IAuthenticationManager {
    @Deprecated
    void deleteAccount(VMob.ResultCallback<Void> callback);

    @Deprecated
    void login(String username, String password, boolean returnCrossRefs, boolean returnConsumer, VMob.ResultCallback<LoginResponse> callback);

    @Deprecated
    void login(String username, String password, boolean returnCrossRefs, boolean returnConsumer, String verificationToken, VMob.ResultCallback<LoginResponse> callback);

    @Deprecated
    void loginWithSocialAccount(SocialSource socialSource, String thirdPartyToken, String consumerKey, String consumerValue, VMob.ResultCallback<LoginResponse> callback);

    @Deprecated
    void signUp(SignUpType signUpType, String userEmailOrPhone, String password, String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData, VMob.ResultCallback<Void> callback);

    @Deprecated
    void signUp(SignUpType signUpType, String userEmailOrPhone, String password, String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String verificationToken, String extendedData, VMob.ResultCallback<Void> callback);

    @Deprecated
    void signUpAndLinkToExternalSystem(SignUpType signUpType, String userEmailOrPhone, String username, String password, String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData, ExternalSystem externalSystem, String externalSystemCustomerId, VMob.ResultCallback<Void> callback);

    @Deprecated
    void signUpAndLinkToExternalSystem(SignUpType signUpType, String userEmailOrPhone, String username, String password, String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String verificationToken, String extendedData, ExternalSystem externalSystem, String externalSystemCustomerId, VMob.ResultCallback<Void> callback);
}
