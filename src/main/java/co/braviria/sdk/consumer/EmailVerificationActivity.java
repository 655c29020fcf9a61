/*
 * Handles an opened email verification link and finishes at once without setting any layout. It
 * copies the link's email, action and token query parameters into an ACTION_EMAIL_VERIFICATION
 * broadcast delivered only within this app's package. The success extra is true whenever the
 * intent has a link, even if some parameters are absent. Absent parameters are sent as null
 * extras.
 */
package co.braviria.sdk.consumer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Activity to handle the email verification link in the user's inbox and send a broadcast.
 */
public class EmailVerificationActivity extends Activity {

    public static final String KEY_SUCCESS = "success";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_ACTION = "action";
    public static final String KEY_VERIFICATION_TOKEN = "verification_token";

    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_ACTION = "action";
    /**
     * The link's "token" parameter is forwarded under the extra key verification_token.
     */
    private static final String PARAM_VERIFICATION_TOKEN = "token";

    /**
     * The action that email verification will successfully resolve.
     */
    public enum Action {

        @SuppressWarnings("unused")
        SIGN_UP("registration"),
        @SuppressWarnings("unused")
        LOGIN("login"),
        @SuppressWarnings("unused")
        UPDATE_EMAIL("update");

        private final String mSerializedName;

        Action(String serializedName) {
            mSerializedName = serializedName;
        }

        /**
         * Compares case-insensitively with the serialized name, so "Registration" matches SIGN_UP.
         */
        public final boolean equals(String serializedName) {
            return mSerializedName.equalsIgnoreCase(serializedName.toLowerCase());
        }

        @Override
        public final String toString() {
            return mSerializedName;
        }
    }

    public static final String ACTION_EMAIL_VERIFICATION =
            "co.braviria.sdk.consumer.action.ACTION_EMAIL_VERIFICATION";

    public EmailVerificationActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Uri data = getIntent().getData();
        final Intent intent = new Intent(ACTION_EMAIL_VERIFICATION);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());

        if (data != null) {
            intent.putExtra(KEY_SUCCESS, true);
            intent.putExtra(KEY_EMAIL, data.getQueryParameter(PARAM_EMAIL));
            intent.putExtra(KEY_ACTION, data.getQueryParameter(PARAM_ACTION));
            intent.putExtra(KEY_VERIFICATION_TOKEN, data.getQueryParameter(PARAM_VERIFICATION_TOKEN));
        } else {
            // No link data means the broadcast reports failure and carries no other extras.
            intent.putExtra(KEY_SUCCESS, false);
        }

        sendBroadcast(intent);
        finish();
    }
}
