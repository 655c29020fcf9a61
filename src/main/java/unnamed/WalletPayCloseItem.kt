/*
 * Selector configured with a single JSON accept header and a null second argument; equality rests
 * on one field that is never set.
 */
package unnamed

class WalletPayCloseItem : Selector(
    listOf(
        AcceptHeader(ContentTypes.JSON.value)
    ),
    null
) {

    /**
     * Always null, so any two instances are equal and every hashCode is 0.
     */
    val whyDoINeedThisParameterFfs: Unit? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletPayCloseItem) return false

        if (whyDoINeedThisParameterFfs != other.whyDoINeedThisParameterFfs) return false

        return true
    }

    override fun hashCode(): Int {
        return whyDoINeedThisParameterFfs?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WalletPayClose(whyDoINeedThisParameterFfs=$whyDoINeedThisParameterFfs)"
    }


}
