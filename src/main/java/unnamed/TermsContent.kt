package unnamed

/**
 * The texts of a partner's terms screen: its header and subtitle, the merged terms and the footer.
 */
data class TermsContent(
    val headerTitle: CharSequence?,
    val headerSubTitle: CharSequence,
    val footerTitle: CharSequence?,
    val mergeTerms: List<CharSequence>,
)
