package unnamed

/**
 * A class bound in the component's injector map; its injector sets nothing.
 */
class BackgroundJobMarker
