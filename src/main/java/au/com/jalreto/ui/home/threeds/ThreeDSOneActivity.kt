package au.com.jalreto.ui.home.threeds

import android.content.Intent
import android.os.Bundle
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeViewModel
import com.adyen.checkout.components.model.payments.response.Action
import org.json.JSONObject
import com.adyen.checkout.core.api.Environment as Environment2
import com.adyen.checkout.redirect.RedirectComponent as AccountViewModel
import com.adyen.checkout.redirect.RedirectConfiguration.Builder as RedirectConfigBuilder
import unnamed.BaseActivity
import unnamed.ThreeDSResultObserver

class ThreeDSOneActivity : BaseActivity() {

    private lateinit var redirectComponent: AccountViewModel

    companion object {
        /**
         * Shared by every instance; the first onResume sets it and onDestroy clears it, so a true
         * value on resume means the screen was already shown once.
         */
        var isActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_ds_one)

        val bundle = intent.extras!!
        val jsonAction = bundle!!.getString("3ds action", "")!!
        val action: Action = Action.SERIALIZER.deserialize(JSONObject(jsonAction))

        val buildFlavor = "prod"
        // With buildFlavor fixed to "prod", this always picks the AUSTRALIA environment.
        val environment = when (buildFlavor) {
            "prod" -> Environment2.AUSTRALIA
            else -> Environment2.TEST
        }
        val configurationBuilder = RedirectConfigBuilder(this, getString(R.string.adyen_client_key))
        configurationBuilder.setEnvironment(environment)
        val configuration = configurationBuilder.build()
        redirectComponent = AccountViewModel.PROVIDER.get(this, application, configuration) as AccountViewModel
        // The component gets the action before the observers are attached in the next two lines.
        redirectComponent.handleAction(this, action)
        // Results and errors reach separate ThreeDSResultObserver instances, told apart by the
        // second argument, 0 or 1.
        redirectComponent.observe(this, ThreeDSResultObserver(this, 0)::onChanged)
        redirectComponent.observeErrors(this, ThreeDSResultObserver(this, 1)::onChanged)
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onCreate finds false; a later resume without a return link posts
        // the no-result event and finishes.
        if (isActive) {
            HomeViewModel.ThreeDSNoResultEvent.postEvent(Unit)
            finish()
        }
        isActive = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            if (it.toString().startsWith("adyencheckout://")) {
                redirectComponent.handleIntent(intent)
            }
        }
        // The screen finishes on any new intent, whether or not the link was passed on.
        finish()
    }
}
