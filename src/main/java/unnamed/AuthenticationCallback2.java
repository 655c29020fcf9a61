/*
 * An authentication callback base whose error, failure and success handlers are empty by default.
 */
package unnamed;

public abstract class AuthenticationCallback2 {
    public void onAuthenticationError(final int n, final CharSequence charSequence) {
    }

    public void onAuthenticationFailed() {
    }

    public void onAuthenticationSucceeded(final AuthenticationResult authenticationResult) {
    }
}
