package au.com.jalreto.ui.home.threeds

import android.content.Intent
import android.os.Bundle
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeViewModel
import com.adyen.checkout.components.model.payments.response.Action
import org.json.JSONObject
import unnamed.AccountViewModel
import unnamed.BaseActivity
import unnamed.Environment2
import unnamed.PaymentMethodException
import unnamed.RedirectConfigBuilder
import unnamed.ServiceProvider
import unnamed.ThreeDSResultObserver

class ThreeDSOneActivity : BaseActivity() {

    private lateinit var redirectComponent: AccountViewModel

    companion object {
        /**
         * Shared by every instance because it lives in the companion. It is set on the first
         * resume and cleared only in onDestroy.
         */
        var isActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_ds_one)

        val bundle = intent.extras!!
        val jsonAction = bundle!!.getString("3ds action", "")!!
        val action: Action = Action.SERIALIZER.deserialize(JSONObject(jsonAction))

        // The flavor is fixed to "prod", so the environment is always AUSTRALIA and the TEST
        // branch is never taken.
        val buildFlavor = "prod"
        val environment = when (buildFlavor) {
            "prod" -> Environment2.AUSTRALIA
            else -> Environment2.TEST
        }
        val configurationBuilder = RedirectConfigBuilder(this, 0)
        configurationBuilder.setEnvironment(environment)
        val configuration = configurationBuilder.build()
        redirectComponent = AccountViewModel.provider.get(this, application, configuration) as AccountViewModel
        // Observers are attached after handleAction. LiveData still delivers the latest value once
        // this activity is started.
        redirectComponent.handleAction(this, action)
        redirectComponent.resultData.observe(this, ThreeDSResultObserver(this, 0))
        redirectComponent.errorData.observe(this, ThreeDSResultObserver(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        // A second resume means the user came back without a redirect intent. Signal home and
        // close rather than staying on a blank screen.
        if (isActive) {
            HomeViewModel.EmptyEventTwo.postEvent(Unit)
            finish()
        }
        isActive = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            if (it.toString().startsWith("adyencheckout://")) {
                try {
                    redirectComponent.notifyDetails(ServiceProvider.fromUri(intent.data))
                } catch (e: PaymentMethodException) {
                    redirectComponent.notifyException(e)
                }
            }
        }
        finish()
    }
}
