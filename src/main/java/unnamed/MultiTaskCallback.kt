package unnamed

/**
 * A case of FragmentActionLambda in the form an observer takes (FunctionWrapper): each value runs
 * the case.
 */
class MultiTaskCallback(target: Any?, caseId: Int) : (Any?) -> Unit {
    private val action = FragmentActionLambda(target, caseId)

    override fun invoke(value: Any?) {
        action(value)
    }
}
