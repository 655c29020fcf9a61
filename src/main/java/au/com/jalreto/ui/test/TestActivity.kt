/*
 * An activity that shows the activity_test layout; onCreate does nothing beyond the base setup and
 * reading the binding.
 */
package au.com.jalreto.ui.test

import android.os.Bundle
import au.com.jalreto.R
import au.com.jalreto.databinding.ActivityTestBinding
import unnamed.InjectableActivity
import unnamed.viewBinding

class TestActivity : InjectableActivity() {

    private val viewBinding by viewBinding<ActivityTestBinding>(R.layout.activity_test)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the binding creates it for this activity
        viewBinding
    }
}
