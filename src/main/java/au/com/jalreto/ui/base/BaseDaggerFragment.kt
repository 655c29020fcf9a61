/*
 * Adds Dagger injection to BaseFragment. injectFromContext injects only when an injector was
 * supplied, and androidInjector throws when none was. Before onCreate, any fragment factory passed
 * in is installed on the child fragment manager, so child fragments are built through it.
 */
package au.com.jalreto.ui.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import unnamed.ErrorManager
import dagger.android.HasAndroidInjector
import unnamed.injectFragment

abstract class BaseDaggerFragment<VIEW : ViewDataBinding>(
    val errorManager: ErrorManager,
    val fragmentFactory: FragmentFactory?,
    val injector: DispatchingAndroidInjector<Any>?
) : BaseFragment<VIEW>(), HasAndroidInjector {

    override fun androidInjector(): AndroidInjector<Any> {
        // Child fragments that ask for injection fail fast here when no injector was passed in.
        return injector ?: throw RuntimeException("No Injector found for ${this.javaClass}")
    }

    override fun injectFromContext(context: Context) {
        if (injector != null) {
            injectFragment(this)
        }
    }

    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        fragmentFactory?.let { childFragmentManager.fragmentFactory = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() = Unit
}
