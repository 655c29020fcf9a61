package unnamed

import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector

/**
 * Injects the fragment with the injector of its nearest host: a parent fragment, else its
 * activity, else the application, whichever first is an [InjectorHost] (the app's hosts) or a
 * dagger [HasAndroidInjector].
 */
fun injectFragment(fragment: Fragment) {
    var parent = fragment.parentFragment
    while (parent != null && parent !is InjectorHost && parent !is HasAndroidInjector) {
        parent = parent.parentFragment
    }
    val activity = fragment.requireActivity()
    val host: Any = parent
        ?: if (activity is InjectorHost || activity is HasAndroidInjector) activity else activity.application
    when (host) {
        is InjectorHost -> host.androidInjector().inject(fragment)
        is HasAndroidInjector -> host.androidInjector().inject(fragment)
        else -> throw IllegalArgumentException("No injector was found for ${fragment.javaClass.canonicalName}")
    }
}
