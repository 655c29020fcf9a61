package unnamed

/**
 * What a [Renderer] draws around its items.
 */
interface Decoration
