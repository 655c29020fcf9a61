/*
 * Function object that returns a SuggestionItem's value, for use wherever a (SuggestionItem) ->
 * Any? is expected.
 */
package unnamed

object FieldExtractor : (SuggestionItem) -> Any? {
    override fun invoke(p1: SuggestionItem): Any? = p1.value
}
