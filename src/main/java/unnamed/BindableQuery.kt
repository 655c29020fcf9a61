package unnamed

/**
 * A query that binds its own arguments into a statement.
 */
interface BindableQuery {
    fun bindTo(statement: BindableStatement)
}
