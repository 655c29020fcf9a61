package unnamed

/**
 * The state of the store locator's search: idle (no search shown), pending (the search open and
 * being typed in) or showing results.
 */
sealed class Status2 {
    fun currentState(): Status2 = this
}

object IdleState : Status2()

object PendingState : Status2()

object ResultsState : Status2()
