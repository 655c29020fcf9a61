package au.com.jalreto.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class DeepLinkActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // forward this intent to main activity in a new task, and finish this activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The same intent, with its data and extras, is redirected to MainActivity. CLEAR_TASK
        // with NEW_TASK replaces the existing task.
        intent.component = ComponentName(applicationContext, MainActivity::class.java.name)
        startActivity(intent)
        finish()

        // Still required after finish(), because an Activity must call through to super.onCreate.
        super.onCreate(savedInstanceState)
    }
}
