package unnamed

/**
 * Told about the pre-authorisation amount being entered: the whole text after each change, and
 * each character added.
 */
abstract class AmountSelector {

    abstract fun onAmountSelected(string: String)

    abstract fun onAddCharacter()
}
