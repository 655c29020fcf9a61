package unnamed

import javax.inject.Provider

/**
 * A provider whose target is set after it is created, so two bindings can depend on each other.
 */
class DelegateProvider : Provider<Any?> {
    private var delegate: Provider<*>? = null

    override fun get(): Any? {
        val target = delegate ?: throw IllegalStateException()
        return target.get()
    }

    companion object {
        @JvmStatic
        fun setDelegate(delegateProvider: DelegateProvider, delegate: Provider<*>) {
            if (delegateProvider.delegate != null) {
                throw IllegalStateException()
            }
            delegateProvider.delegate = delegate
        }
    }
}
