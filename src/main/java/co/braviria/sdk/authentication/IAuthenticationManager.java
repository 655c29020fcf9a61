package co.braviria.sdk.authentication;

import co.braviria.sdk.VMob;
import co.braviria.sdk.authentication.model.SocialConnectionInfo;
import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.consumer.model.SocialSource;

/**
 * Consumer accounts: sign-up, login (plain and social), logout, passwords, social links and deletion.
 */
public interface IAuthenticationManager {
    void changePassword(String newPass, String oldPass, VMob.ResultCallback<Void> resultCallback);

    void connectSocialAccount(SocialConnectionInfo socialConnectionInfo, VMob.ResultCallback<Void> resultCallback);

    @Deprecated
    void connectSocialAccount(SocialSource socialSource, String socialAccessToken, boolean updateConsumerData, VMob.ResultCallback<Void> resultCallback);

    void deleteConsumerAccount(VMob.ResultCallback<Void> resultCallback);

    void deleteDeviceAccount(VMob.ResultCallback<Void> resultCallback);

    void disconnectSocialAccount(SocialSource socialSource, VMob.ResultCallback<Void> resultCallback);

    boolean isLoggedIn();

    void login(LoginInfo loginInfo, VMob.ResultCallback<LoginResponse> resultCallback);

    void loginWithSocialAccount(SocialLoginInfo socialLoginInfo, VMob.ResultCallback<LoginResponse> resultCallback);

    void logout(VMob.ResultCallback<Void> resultCallback);

    void requestPasswordReset(String emailAddress, VMob.ResultCallback<Void> resultCallback);

    void resetPassword(String emailAddress, String resetCode, VMob.ResultCallback<Void> resultCallback);

    void signUp(SignUpInfo signUpInfo, VMob.ResultCallback<Void> resultCallback);
}
