/*
 * Selector whose headers are an accept header for the THREE_DS version plus the threeDS value.
 */
package unnamed

data class ThreeDsPayload(
    val threeDS: String
) : Selector(
    headers = listOf(
        AcceptHeader(ThreeDsVersion.THREE_DS.version),
        ThreeDS(threeDS)
    )
) {
    override fun toString(): String = "ThreeDS(threeDS=$threeDS)"
}
