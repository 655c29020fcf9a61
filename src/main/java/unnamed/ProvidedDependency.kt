package unnamed

/**
 * What SingletonProvider hands out for the kinds past 0 and 1; it carries no state.
 */
class ProvidedDependency
