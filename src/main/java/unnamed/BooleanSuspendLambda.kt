package unnamed

// Suspend lambda that hands back its Boolean argument unchanged.
internal val booleanSuspendLambda: suspend (Boolean) -> Boolean = { enabled -> enabled }
