package unnamed

/**
 * Builds the terms list of a partner's terms screen from the names the resource provider holds.
 */
class MergeTerms(private val resourceProvider: SettingsItemStrings) {
    /**
     * The updated names that have text, each as one entry, followed by the provider's name when it
     * is not among them.
     */
    fun getTermsDataList(strings: List<CharSequence>): List<CharSequence> {
        val terms = strings.filter { it.isNotBlank() }.toMutableList()
        resourceProvider.getProviderName()?.takeIf { it.isNotBlank() && it !in terms }?.let { terms.add(it) }
        return terms
    }
}
