package unnamed

/**
 * Takes the statement a cursor factory is about to run, to bind arguments into it.
 */
interface QueryHandler {
    fun accept(statement: BindableStatement)
}
