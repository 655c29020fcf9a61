package unnamed

import javax.inject.Provider

/**
 * The component's one-dependency provider: index picks what is built from the provider's value
 * (see [DelegatingFactory]).
 */
@Suppress("UNCHECKED_CAST")
class ProviderWrapper(provider: Provider<*>, index: Int) : DelegatingFactory(provider as Provider<Any>, index)
