/*
 * Holds the authority endpoints for the sign-up, sign-in and reset-password flows as eleven
 * read-only values fixed at construction. The AuthConfig constructor builds each one from
 * config.authorityUrl plus a fixed path through config.buildEndpoint, turns it into a string, and
 * logs a getter-style method name before each build. A no-argument constructor fills every field
 * from Uri.EMPTY and a new ComponentActivity.ExtraData. A third constructor stores caller-supplied
 * Uri values unchanged. Fields are typed Any or Comparable<*> so that strings, Uri values and the
 * AuthConfig can all be held, and readers must cast to whatever type the chosen constructor
 * stored.
 */
package unnamed

import android.net.Uri
import androidx.core.app.ComponentActivity

import com.microsoft.identity.common.java.logging.LogSession

class AuthEndpoints {
    /**
     * Holds the AuthConfig in the main constructor and a Uri in the other two, hence the Any type.
     */
    val config: Any
    val tag: Comparable<*>

    // Signup endpoints.
    val signUpStartEndpoint: Comparable<*>
    val signUpChallengeEndpoint: Comparable<*>
    val signUpContinueEndpoint: Comparable<*>
    // Signin endpoints.
    val signInInitiateEndpoint: Comparable<*>
    val signInChallengeEndpoint: Comparable<*>
    val signInTokenEndpoint: Comparable<*>
    // Reset-password endpoints.
    val resetPasswordStartEndpoint: Comparable<*>
    val resetPasswordChallengeEndpoint: Comparable<*>
    val resetPasswordContinueEndpoint: Comparable<*>
    val resetPasswordSubmitEndpoint: Comparable<*>
    val resetPasswordPollCompletionEndpoint: Any

    constructor(config: AuthConfig) {
        this.config = config
        // tag is this class's simple name, "AuthEndpoints"; the log calls below use the config's
        // TAG instead.
        tag = AuthEndpoints::class.java.simpleName
        val configTag = config.TAG

        // Each endpoint is preceded by a log of a getter-style name built from config.TAG; for a
        // TAG of "AuthConfig" this one logs "AuthConfig.getSignUpStartEndpoint". The same
        // log-then-build pair repeats for all eleven paths, in this order.
        LogSession.logMethodCall(configTag, null, "${configTag}.getSignUpStartEndpoint")
        // The result is converted with toString, so this and the other endpoints set here hold
        // strings, not the object buildEndpoint returns.
        signUpStartEndpoint =
            config.buildEndpoint(config.authorityUrl, "/signup/v1.0/start").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getSignUpChallengeEndpoint")
        signUpChallengeEndpoint =
            config.buildEndpoint(config.authorityUrl, "/signup/v1.0/challenge").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getSignUpContinueEndpoint")
        signUpContinueEndpoint =
            config.buildEndpoint(config.authorityUrl, "/signup/v1.0/continue").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getSignInInitiateEndpoint")
        // Sign-in paths use the /oauth2/v2.0 prefix, unlike the /signup/v1.0 and
        // /resetpassword/v1.0 paths.
        signInInitiateEndpoint =
            config.buildEndpoint(config.authorityUrl, "/oauth2/v2.0/initiate").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getSignInChallengeEndpoint")
        signInChallengeEndpoint =
            config.buildEndpoint(config.authorityUrl, "/oauth2/v2.0/challenge").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getSignInTokenEndpoint")
        signInTokenEndpoint =
            config.buildEndpoint(config.authorityUrl, "/oauth2/v2.0/token").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getResetPasswordStartEndpoint")
        resetPasswordStartEndpoint =
            config.buildEndpoint(config.authorityUrl, "/resetpassword/v1.0/start").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getResetPasswordChallengeEndpoint")
        resetPasswordChallengeEndpoint =
            config.buildEndpoint(config.authorityUrl, "/resetpassword/v1.0/challenge")
                .toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getResetPasswordContinueEndpoint")
        resetPasswordContinueEndpoint =
            config.buildEndpoint(config.authorityUrl, "/resetpassword/v1.0/continue")
                .toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getResetPasswordSubmitEndpoint")
        resetPasswordSubmitEndpoint =
            config.buildEndpoint(config.authorityUrl, "/resetpassword/v1.0/submit").toString()

        LogSession.logMethodCall(configTag, null, "${configTag}.getResetPasswordPollCompletionEndpoint")
        resetPasswordPollCompletionEndpoint =
            config.buildEndpoint(config.authorityUrl, "/resetpassword/v1.0/poll_completion")
                .toString()
    }

    /**
     * Every Comparable endpoint ends up as the same Uri.EMPTY object, passed down the assignment
     * chain from tag; only the poll-completion field gets its own fresh
     * ComponentActivity.ExtraData.
     */
    constructor() {
        config = Uri.EMPTY
        // The cast succeeds because android.net.Uri implements Comparable.
        tag = config as Comparable<*>
        signUpStartEndpoint = tag
        signUpChallengeEndpoint = signUpStartEndpoint
        signUpContinueEndpoint = signUpChallengeEndpoint
        signInInitiateEndpoint = signUpContinueEndpoint
        signInChallengeEndpoint = signInInitiateEndpoint
        signInTokenEndpoint = signInChallengeEndpoint
        resetPasswordStartEndpoint = signInTokenEndpoint
        resetPasswordChallengeEndpoint = resetPasswordStartEndpoint
        resetPasswordContinueEndpoint = resetPasswordChallengeEndpoint
        resetPasswordSubmitEndpoint = resetPasswordContinueEndpoint
        resetPasswordPollCompletionEndpoint = ComponentActivity.ExtraData()
    }

    /**
     * Stores each argument as given with no checks; Uri values fit the Comparable<*> fields
     * because Uri is Comparable.
     */
    constructor(
        config: Uri,
        tag: Uri,
        signUpStartEndpoint: Uri,
        signUpChallengeEndpoint: Uri,
        signUpContinueEndpoint: Uri,
        signInInitiateEndpoint: Uri,
        signInChallengeEndpoint: Uri,
        signInTokenEndpoint: Uri,
        resetPasswordStartEndpoint: Uri,
        resetPasswordChallengeEndpoint: Uri,
        resetPasswordContinueEndpoint: Uri,
        resetPasswordSubmitEndpoint: Uri,
        resetPasswordPollCompletionEndpoint: ComponentActivity.ExtraData
    ) {
        this.config = config
        this.tag = tag
        this.signUpStartEndpoint = signUpStartEndpoint
        this.signUpChallengeEndpoint = signUpChallengeEndpoint
        this.signUpContinueEndpoint = signUpContinueEndpoint
        this.signInInitiateEndpoint = signInInitiateEndpoint
        this.signInChallengeEndpoint = signInChallengeEndpoint
        this.signInTokenEndpoint = signInTokenEndpoint
        this.resetPasswordStartEndpoint = resetPasswordStartEndpoint
        this.resetPasswordChallengeEndpoint = resetPasswordChallengeEndpoint
        this.resetPasswordContinueEndpoint = resetPasswordContinueEndpoint
        this.resetPasswordSubmitEndpoint = resetPasswordSubmitEndpoint
        this.resetPasswordPollCompletionEndpoint = resetPasswordPollCompletionEndpoint
    }
}
