/*
 * Starts an interactive MSAL login from an MSALAuthFragment when its app link passes the
 * fragment's validator, and otherwise hands straight back to the fragment's post-auth navigation.
 * The authority path comes from the policy of an AppLinkAction built from the app link and the
 * demo login argument. Extra query parameters are gathered in the fragment's shared
 * generateAuthParams, which is reset on each run, and the token result is delivered to an
 * MsalAuthCallback bound to the same fragment.
 */
package unnamed

import au.com.jalreto.domain.models.authentication.AppLinkAction
import au.com.jalreto.ui.start.auth.MSALAuthFragment

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.Prompt

class MsalAuthLoginAction(private val fragment: MSALAuthFragment) {
    suspend operator fun invoke() {
        val appLink = fragment.args.appLink
        // A null answer from the validator counts as a rejection, and the null check lets appLink
        // be used as non-null below.
        if (fragment.authorizationActionValidator.invoke(appLink) == true && appLink != null) {
            val authorityAction =
                AppLinkAction.create(appLink, fragment.args.demoLogin).policy
            val demoLogin = fragment.args.demoLogin
            val cleanupPolicy = fragment.args.cleanupPolicy


            // A missing argument becomes the text "null" through toString, so both device entries
            // are always added.
            val transactionUUID = fragment.arguments?.getString("fraudTransactionUUID").toString()
            val deviceUUID = fragment.arguments?.getString("fraudDeviceUUID").toString()
            fragment.generateAuthParams.apply {
                // Clearing first keeps entries from an earlier attempt out of this request.
                this.entries.clear()

                this.addEntry("ui_theme", "light")
                this.addEntry("device_uuid", deviceUUID)
                this.addEntry("device_transaction_id", transactionUUID)
                if (cleanupPolicy != null){
                    this.addEntry("username", "urn:ietf:params:oauth:grant-type:token-exchange")
                    this.addEntry("password", cleanupPolicy)
                    this.addEntry("response_type", "token id_token")
                }
                if (demoLogin != null){
                    // a comma separated hint carries the id token, phone number and autodial values
                    if(demoLogin.contains(",")){
                        // For example "a,b,c" adds id_token_hint a, phone_number_hint b and
                        // autodial c, while "a,b" adds only the first two.
                        val parts = demoLogin.split(",").toTypedArray()
                        this.addEntry("id_token_hint", parts[0])
                        if (parts.size > 1) this.addEntry("phone_number_hint", parts[1])
                        if (parts.size > 2) this.addEntry("autodial", parts[2])
                    }else{
                        this.addEntry("id_token_hint", demoLogin)
                    }
                }
                // analytics update
                this.addEntry("syncedids", this.analyticsRepo.getValue(VisualSegment.SYNCEDIDS))
                this.addEntry("did", this.analyticsRepo.getValue(VisualSegment.DID))
                this.addEntry("tvid", this.analyticsRepo.getValue(VisualSegment.TVID))
                this.addEntry("daid", this.analyticsRepo.getValue(VisualSegment.DAID))
            }

            // requesting authentication
            val parameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(fragment.requireActivity())
                .fromAuthority(BackendUrls.resolve("https://auth.store.example/00000000-0000-0000-0000-000000000000/" + authorityAction + "/"))
                .withScopes(mutableListOf("https://auth.store.example/api/user_impersonation"))
                .withPrompt(Prompt.LOGIN)
                .withCallback(MsalAuthCallback(fragment))
                .withAuthorizationQueryStringParameters(fragment.generateAuthParams.entries)
                .build()
            fragment.msalApplication.acquireToken(parameters)

        }else{
            // Reached when the validator rejects the link or no app link was passed.
            fragment.navigateAfterAuth();
        }
    }

}
