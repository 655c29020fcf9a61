package unnamed

/**
 * One entry of a diagnostics list.
 */
interface DiagnosticsListItem
