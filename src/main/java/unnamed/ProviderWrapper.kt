package unnamed

import javax.inject.Provider

/**
 * The component's one-dependency provider: index picks what is built from the provider's value
 * (see [DelegatingFactory]).
 */
class ProviderWrapper(provider: Provider<Any>, index: Int) : DelegatingFactory(provider, index)
