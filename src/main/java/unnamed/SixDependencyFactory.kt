package unnamed

import javax.inject.Provider

/**
 * The component's six-dependency provider: id picks what is built from the six providers (see
 * [SwitchingProviderFactory]).
 */
class SixDependencyFactory(
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
    fourthProvider: Provider<*>,
    fifthProvider: Provider<*>,
    sixthProvider: Provider<*>,
    id: Int,
) : SwitchingProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, id)
