package unnamed

/**
 * No-op default for a builder block that was not set.
 */
object NoOpLambda : Function1<DialogBuilder, Unit> {

    /**
     * Does nothing with the builder, so an unset block leaves it unchanged.
     */
    override fun invoke(builder: DialogBuilder) {}
}
