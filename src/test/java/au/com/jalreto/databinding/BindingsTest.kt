package au.com.jalreto.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.databinding.ViewDataBinding
import au.com.jalreto.DataBinderMapperImpl
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import unnamed.ReactNativeViewFactory
import org.robolectric.annotation.Config

/**
 * Every layout of the mapper inflates through DataBindingUtil into its binding, and every view and
 * included binding the binding exposes is found. The three bindings outside the mapper are built
 * from their inflated layout directly.
 */
@RunWith(NativeLibraryTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    @Test
    fun everyLayoutBindsAllItsViews() {
        // The host the screens give their layouts: an activity whose fragment manager fills each
        // FragmentContainerView (with a blank fragment here) and that hands out React root views.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment(android.R.layout.simple_list_item_1)
        }
        val context = object : ContextThemeWrapper(host, R.style.AppTheme), ReactNativeViewFactory {
            override fun createReactRootView(componentName: String, props: android.os.Bundle) = throw UnsupportedOperationException()
            override val delegate get() = throw UnsupportedOperationException()
        }
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val failures = mutableListOf<String>()

        fun check(name: String, build: () -> ViewDataBinding?) {
            try {
                val binding = build()
                if (binding == null) {
                    failures += "$name: no binding"
                    return
                }
                for (field in binding.javaClass.fields) {
                    val bound = View::class.java.isAssignableFrom(field.type) ||
                        ViewDataBinding::class.java.isAssignableFrom(field.type)
                    if (bound && field.get(binding) == null) {
                        failures += "$name: ${field.name} is null"
                    }
                }
            } catch (e: Exception) {
                failures += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }

        val codes = DataBinderMapperImpl.layoutIdToCodeMap
        for (i in 0 until codes.size()) {
            val layoutId = codes.keyAt(i)
            check(context.resources.getResourceEntryName(layoutId)) {
                DataBindingUtil.inflate(inflater, layoutId, parent, false)
            }
        }
        val outsideMapper = listOf<Pair<Int, (View) -> ViewDataBinding>>(
            R.layout.fragment_mco to { root -> FragmentMcoBindingImpl(null, root) },
            R.layout.fuel_price_loading_toast to { root -> FuelPriceLoadingToastBindingImpl(null, arrayOf(root)) },
            R.layout.layout_reward_selection to { root -> LayoutRewardSelectionBindingImpl(null, root) }
        )
        for ((layoutId, bind) in outsideMapper) {
            check(context.resources.getResourceEntryName(layoutId)) {
                bind(inflater.inflate(layoutId, parent, false))
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
