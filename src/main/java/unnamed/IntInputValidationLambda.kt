/*
 * Parses input as an Int and passes it to setPumpNumber. It posts true to isBusy on success and
 * false if parsing or setting throws, as with "7a".
 */
package unnamed

class IntInputValidationLambda(
        val input: String,
        val handler: PumpNumberViewModel
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        try {
            handler.setPumpNumber(input.toInt())
            (handler.isBusy as androidx.lifecycle.MutableLiveData<Boolean>).postValue(true)
        } catch (e: Exception) {
            (handler.isBusy as androidx.lifecycle.MutableLiveData<Boolean>).postValue(false)
        }
    }
}
