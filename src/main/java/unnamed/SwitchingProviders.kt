package unnamed

import au.com.jalreto.ui.WebViewFragment
import javax.inject.Provider

/**
 * The injectors of the fragments built by [AppComponentImpl], one id per fragment class (see the
 * component's constructor for which id serves which fragment). The fragments get their
 * dependencies through their constructors, so their injectors set nothing.
 */
class SwitchingProviderA(
    @JvmField val appComponentImpl: AppComponentImpl,
    @JvmField val id: Int,
) : Provider<Any?> {
    override fun get(): Any? = when (id) {
        in 0..29 -> NoMembersInjector
        else -> throw AssertionError(id)
    }
}

/**
 * The second group of fragment injectors of [AppComponentImpl]; ids 0 to 29.
 */
class SwitchingProviderB(
    @JvmField val appComponentImpl: AppComponentImpl,
    @JvmField val id: Int,
) : Provider<Any?> {
    override fun get(): Any? = when (id) {
        in 0..29 -> NoMembersInjector
        else -> throw AssertionError(id)
    }
}

/**
 * The third group of fragment injectors of [AppComponentImpl]; ids 0 to 5. Id 2, the web view
 * fragment, injects its analytics identifier store.
 */
class SwitchingProviderC(
    @JvmField val appComponentImpl: AppComponentImpl,
    @JvmField val id: Int,
) : Provider<Any?> {
    override fun get(): Any? = when (id) {
        2 -> object : Injector {
            override fun inject(instance: Any) {
                (instance as WebViewFragment).analyticsRepo =
                    appComponentImpl.appComponent.termsDependencyProvider.get() as TealiumIdentifierStore
            }
        }
        in 0..5 -> NoMembersInjector
        else -> throw AssertionError(id)
    }
}

/**
 * The injector of a class that has no injected members.
 */
object NoMembersInjector : Injector {
    override fun inject(instance: Any) {
    }
}
