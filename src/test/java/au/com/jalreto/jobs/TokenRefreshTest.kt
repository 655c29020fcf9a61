package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The bearer token of signed requests comes from MSAL's silent request: with access tokens that are
 * due at once, MSAL renews each with the refresh token at the stand-in, and the signed requests of
 * the terms check and the acceptance carry the renewed token, which the backend takes as the user.
 */
@RunWith(NativeLibraryTestRunner::class)
class TokenRefreshTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun signedRequestsCarryTheRenewedToken() {
        Jobs1.server.setAccessTokenLifetime(0)
        Jobs1.signIn("renewing@example.com")

        assertTrue(Jobs1.server.accountOf("renewing@example.com"), Jobs1.server.accountOf("renewing@example.com").contains("\"refreshes\":"))
        val user = Jobs1.server.stateOf(Jobs1.server.accountIdOf("renewing@example.com"))
        assertTrue(user, user.contains("\"acceptedTerms\":[{\"feature\":\"global\""))
    }
}
