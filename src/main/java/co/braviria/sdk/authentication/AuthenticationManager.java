/*
 * Runs the consumer authentication operations through Network.sendRequest and keeps the tokens
 * held by AccessTokenUtils in step with the results. Being logged in is worked out from the tokens
 * alone: the current token is non-empty and differs from the device token. Login, social login and
 * sign-up store the returned user token as the current token and then request an FCM cross
 * reference. Logout and consumer-account deletion fall back to the device token, while
 * device-account deletion clears both tokens and stops background services. Caller callbacks may
 * be null, and every wrapping callback here checks for that before forwarding.
 */
package co.braviria.sdk.authentication;

import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.authentication.model.SocialConnectionInfo;
import co.braviria.sdk.authentication.network.AccountDeleteRequest;
import co.braviria.sdk.authentication.network.LoginRequest;
import co.braviria.sdk.authentication.network.PasswordChangeRequest;
import co.braviria.sdk.authentication.network.PasswordForgotRequest;
import co.braviria.sdk.authentication.network.PasswordResetRequest;
import co.braviria.sdk.authentication.network.SignUpRequest;
import co.braviria.sdk.authentication.network.SocialAccountConnectRequest;
import co.braviria.sdk.authentication.network.SocialAccountDisconnectRequest;
import co.braviria.sdk.authentication.network.SocialLoginRequest;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.fcm.FCMUtils;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.request.BaseRequest;

/**
 * Class providing a wrapper for VMOB API auth/consumer calls.
 */
public class AuthenticationManager
    implements IAuthenticationManager
{
    /**
     * Log tag for the warnings written when a call is refused for the wrong login state.
     */
    private static final String TAG = AuthenticationManager.class.getName();

    /**
     * Shared success path for login and social login. The token is stored before the caller's
     * onSuccess runs, so isLoggedIn already returns true inside that callback.
     */
    private void sendAuthRequest( final BaseRequest baseRequest,
                                  final VMob.ResultCallback<LoginResponse> resultCallback )
    {
        Network.sendRequest(
            baseRequest,
            new VMob.ResultCallback<LoginResponse>()
            {
                @Override
                public void onFailure( VMobException exc )
                {
                    if ( resultCallback != null )
                    {
                        resultCallback.onFailure( exc );
                    }
                }

                @Override
                public void onSuccess( LoginResponse loginResponse )
                {
                    final String userToken = loginResponse.getAccessToken();
                    AccessTokenUtils.updateCurrentToken( userToken );
                    // Passed a null callback, so the outcome of the FCM cross-reference call is
                    // never reported and does not delay the caller's success.
                    FCMUtils.createFcmCrossReference( false, null );
                    if ( resultCallback != null )
                    {
                        resultCallback.onSuccess( loginResponse );
                    }
                }
            } );
    }

    /**
     * Sent as is with the caller's callback; no token state changes on either outcome.
     */
    @Override
    public void changePassword( final String newPass,
                                final String oldPass,
                                final VMob.ResultCallback<Void> resultCallback )
    {
        Network.sendRequest(
            new PasswordChangeRequest( newPass, oldPass ),
            resultCallback );
    }

    @Override
    public void connectSocialAccount( final SocialConnectionInfo socialConnectionInfo,
                                      final VMob.ResultCallback<Void> resultCallback )
    {
        Network.sendRequest(
            new SocialAccountConnectRequest( socialConnectionInfo ),
            resultCallback );
    }

    /**
     * Builds a SocialConnectionInfo from the three values and delegates to the other overload.
     */
    @Override
    @Deprecated
    public void connectSocialAccount( final SocialSource socialSource,
                                      final String socialAccessToken,
                                      boolean updateConsumerData,
                                      final VMob.ResultCallback<Void> resultCallback )
    {
        connectSocialAccount( new SocialConnectionInfo.Builder()
                                  .setSocialSource( socialSource )
                                  .setThirdPartyToken( socialAccessToken )
                                  .setIsUpdateConsumerInfo( updateConsumerData ).create(), resultCallback );
    }

    /**
     * Allowed only while logged in as a consumer; otherwise deleteAccount reports CONFLICT without
     * sending anything.
     */
    @Override
    public void deleteConsumerAccount( final VMob.ResultCallback<Void> resultCallback )
    {
        deleteAccount( false,
                       "Trying to delete consumer account without being logged in, so ignoring call...",
                       "You can't delete a consumer account without being logged in",
                       resultCallback );
    }

    /**
     * Allowed only while logged out, so a consumer must log out before the device account can go.
     */
    @Override
    public void deleteDeviceAccount( final VMob.ResultCallback<Void> resultCallback )
    {
        deleteAccount( true,
                       "Trying to delete device account being logged in as a consumer, so ignoring call...",
                       "You can't delete the device account without logging out from the consumer account first",
                       resultCallback );
    }

    /**
     * resultCallback may be null, as in the other methods.
     */
    private void deleteAccount( final boolean deleteDeviceAccount,
                                 final String alreadyLoggedOutMessage,
                                 final String conflictMessage,
                                 final VMob.ResultCallback<Void> resultCallback )
    {
        final boolean isLoggedIn = isLoggedIn();
        // True exactly when deleteDeviceAccount differs from isLoggedIn. For example, device
        // deletion while logged in gives false and CONFLICT, and consumer deletion while logged in
        // gives true.
        final boolean deleteNow = !deleteDeviceAccount && isLoggedIn || deleteDeviceAccount && !isLoggedIn;

        if ( !deleteNow )
        {
            // Despite its name, this parameter holds the warning text for whichever state refused
            // the call.
            Log.w( TAG, alreadyLoggedOutMessage );
            if ( resultCallback != null )
            {
                resultCallback.onFailure(
                    new ServerApiException(
                        ServerError.CONFLICT, conflictMessage ) );
            }
            return;
        }

        // One request type serves both cases; the difference lies only in the local state changed
        // on success.
        final AccountDeleteRequest accountDeleteRequest = new AccountDeleteRequest();
        Network.sendRequest(
            accountDeleteRequest,
            new VMob.ResultCallback<Void>()
            {
                @Override
                public void onSuccess( Void result )
                {
                    if ( deleteDeviceAccount )
                    {
                        // Device deletion clears the device token and the current token, removes
                        // the FCM registration token and stops background services.
                        AccessTokenUtils.updateDeviceToken( null );
                        AccessTokenUtils.updateCurrentToken( null );
                        FCMUtils.clearFcmRegistrationToken();
                        ConfigurationUtils.stopBackgroundServices();
                    }
                    else
                    {
                        // Now the user token is the device token
                        AccessTokenUtils.updateCurrentToken( AccessTokenUtils.getDeviceToken() );
                        // After the consumer account is deleted, the cross reference is requested
                        // again, with no callback, now under the device token.
                        FCMUtils.createFcmCrossReference( false, null );
                    }

                    if ( resultCallback != null )
                    {
                        resultCallback.onSuccess( null );
                    }
                }

                // On failure, no token is changed, so the login state stays as it was.
                @Override
                public void onFailure( VMobException exc )
                {
                    if ( resultCallback != null )
                    {
                        resultCallback.onFailure( exc );
                    }
                }
            } );
    }

    @Override
    public void disconnectSocialAccount( final SocialSource socialSource,
                                         final VMob.ResultCallback<Void> resultCallback )
    {
        Network.sendRequest(
            new SocialAccountDisconnectRequest( socialSource ),
            resultCallback );
    }

    /**
     * Examples: current "abc" and device "abc" gives false; current "xyz" and device "abc" gives
     * true; an empty or null current token gives false; a non-empty current token with a null
     * device token gives true.
     */
    @Override
    public boolean isLoggedIn()
    {
        boolean loggedIn = false;

        final String userToken = AccessTokenUtils.getCurrentToken();
        if ( !TextUtils.isEmpty( userToken ) )
        {
            final String deviceToken = AccessTokenUtils.getDeviceToken();
            if ( !userToken.equals( deviceToken ) )
            {
                loggedIn = true;
            }
            // Otherwise, assume logged out.
        }
        // Otherwise this is logged out state.

        return loggedIn;
    }

    /**
     * Token storage and the FCM cross reference on success are handled by sendAuthRequest.
     */
    @Override
    public void login( LoginInfo loginInfo,
                       VMob.ResultCallback<LoginResponse> resultCallback )
    {
        sendAuthRequest(
            new LoginRequest( loginInfo ),
            resultCallback );
    }

    /**
     * Same success handling as login, through sendAuthRequest.
     */
    @Override
    public void loginWithSocialAccount( SocialLoginInfo socialLoginInfo,
                                        VMob.ResultCallback<LoginResponse> resultCallback )
    {
        sendAuthRequest(
            new SocialLoginRequest( socialLoginInfo ),
            resultCallback );
    }

    /**
     * Refuses with CONFLICT when not logged in; otherwise switches to the device token and
     * requests an FCM cross reference.
     */
    @Override
    public void logout( final VMob.ResultCallback<Void> resultCallback )
    {
        if ( !isLoggedIn() )
        {
            Log.w( TAG, "You can't logout from a consumer account without being logged in" );
            if ( resultCallback != null )
            {
                resultCallback.onFailure(
                    new ServerApiException(
                        ServerError.CONFLICT,
                        "You can't logout from a consumer account without being logged in" ) );
            }
        }
        else
        {
            // The consumer token is saved so it can be restored if the cross-reference call fails.
            final String userToken = AccessTokenUtils.getCurrentToken();
            // The switch happens before the FCM call, and the caller's onSuccess runs only once
            // that call succeeds.
            AccessTokenUtils.updateCurrentToken( AccessTokenUtils.getDeviceToken() );

            FCMUtils.createFcmCrossReference(
                false,
                new VMob.ResultCallback<Void>()
                {
                    @Override
                    public void onSuccess( Void result )
                    {
                        if ( resultCallback != null )
                        {
                            resultCallback.onSuccess( null );
                        }
                    }

                    @Override
                    public void onFailure( VMobException exc )
                    {
                        // If the request fails, revert back to the old token.
                        AccessTokenUtils.updateCurrentToken( userToken );

                        if ( resultCallback != null )
                        {
                            resultCallback.onFailure( exc );
                        }
                    }
                } );
        }
    }

    /**
     * Sent as is; no token state changes on either outcome.
     */
    @Override
    public void requestPasswordReset( String emailAddress,
                                             VMob.ResultCallback<Void> resultCallback )
    {
        Network.sendRequest(
                new PasswordForgotRequest( emailAddress ),
                resultCallback );
    }

    /**
     * Sent as is; no token state changes on either outcome.
     */
    @Override
    public void resetPassword( final String emailAddress,
                               final String resetCode,
                               final VMob.ResultCallback<Void> resultCallback )
    {
        Network.sendRequest(
                new PasswordResetRequest( emailAddress, resetCode ),
                resultCallback );
    }

    /**
     * Signs up, stores the returned token as the current token, and may link the new consumer to
     * an external system before reporting success.
     */
    @Override
    public void signUp( final SignUpInfo signUpInfo,
                        final VMob.ResultCallback<Void> resultCallback )
    {
        final VMob.ResultCallback<Void> signUpCallback;

        // Both external values must be non-null to chain the cross reference; if either is null,
        // the caller's callback is used directly.
        if ( signUpInfo.getExternalSystem() != null && signUpInfo.getExternalSystemUserId() != null )
        {
            // Once signed up, link the consumer to the external system.
            signUpCallback =
                new VMob.ResultCallback<Void>()
                {
                    @Override
                    public void onSuccess( Void result )
                    {
                        // The caller's callback, possibly null, is handed to the cross-reference
                        // call, so the caller's success arrives only after the link is made.
                        CrossReferencesManager.createCrossReference(
                            signUpInfo.getExternalSystem(),
                            signUpInfo.getExternalSystemUserId(),
                            false,
                            resultCallback );
                    }

                    @Override
                    public void onFailure( final VMobException exc )
                    {
                        if ( resultCallback != null )
                        {
                            resultCallback.onFailure( exc );
                        }
                    }
                };
        }
        else
        {
            signUpCallback = resultCallback;
        }

        // The sign-up response is read as an AccessToken, unlike login, which returns a
        // LoginResponse.
        final BaseRequest baseRequest = new SignUpRequest( signUpInfo );

        Network.sendRequest(
            baseRequest,
            new VMob.ResultCallback<AccessToken>()
            {
                @Override
                public void onFailure( VMobException exc )
                {
                    if ( signUpCallback != null )
                    {
                        signUpCallback.onFailure( exc );
                    }
                }

                @Override
                public void onSuccess( final AccessToken accessToken )
                {
                    final String userToken = accessToken.getAccessToken();
                    // As in sendAuthRequest, the token is stored and the FCM cross reference
                    // requested before signUpCallback runs, so a chained cross reference is made
                    // while logged in.
                    AccessTokenUtils.updateCurrentToken( userToken );
                    FCMUtils.createFcmCrossReference( false, null );
                    if ( signUpCallback != null )
                    {
                        // Sign-up delivers null rather than the token; the token is reached
                        // through AccessTokenUtils.
                        signUpCallback.onSuccess( null );
                    }
                }
            } );
    }

}
