package unnamed

class ObserveAndFetchLambda(private val members: ObserveAndFetchMembers) : suspend (ix3) -> Unit {
    override suspend fun invoke(collector: ix3) {
        val repository = members.velocityData.repository
        // The flow's collector is handed to the repository inside the adapter.
        repository.cacheWith(
            SuspendingAdapter(
                collector,
                10
            )
        )
    }
}
