package au.com.jalreto.jobs

import android.view.View
import androidx.fragment.app.Fragment
import au.com.jalreto.R
import au.com.jalreto.ui.MainActivity

/** Steps of the jobs1 tests: home as a new user reaches it, a tab's screen. */
internal object Jobs1 : JobSteps() {
    /**
     * Home as a new user reaches it here: the app's terms check finds the pending terms, the
     * SHOW_TERMS_COND intent opens them and Agree leads home (TermsCondTest is that job's test).
     */
    fun home(): MainActivity {
        launch()
        val factory = app.component.value.viewModelFactoryProvider.get() as unnamed.ViewModelFactory
        val check = factory.create(unnamed.TermsCondViewModel::class.java)
        await("the terms check") { check.isLoading.value == false }
        val activity = launch(unnamed.AppUtils.createTermsIntent(app, check.userTermsCond.value!!.data!!))
        await("the terms screen") { activity.navController.currentDestination?.id == R.id.termsCondFragment }
        activity.findViewById<View>(R.id.termsAgreeButton).performClick()
        await("home") { activity.navController.currentDestination?.id == R.id.home_fragment }
        return activity
    }

    /** The screen shown in home's tab (0 home .. 4 rewards), inside the tab's own nav host. */
    fun tabScreen(activity: MainActivity, index: Int): Fragment? = current(activity)?.let { tabFragment(it, index) }
}
