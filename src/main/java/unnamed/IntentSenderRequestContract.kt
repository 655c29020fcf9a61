package unnamed

import android.content.Intent

class IntentSenderRequestContract : IntentContract<IntentSenderParcel, ParcelableRecord>() {
    /**
     * The input travels as an extra under a fixed key on a fixed action.
     */
    override fun createIntent(context: androidx.activity.ComponentActivity, input: IntentSenderParcel): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    /**
     * The result code and intent are wrapped as given, including a null intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ParcelableRecord {
        return ParcelableRecord(resultCode, intent)
    }
}
