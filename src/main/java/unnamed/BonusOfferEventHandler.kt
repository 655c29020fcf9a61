package unnamed

/**
 * The activity's observer of the bonus offer events: observing keeps the events flowing while the
 * activity lives; the screens showing the bonus act on them.
 */
class BonusOfferEventHandler private constructor() : (Any?) -> Unit {
    override fun invoke(event: Any?) {
    }

    companion object {
        @JvmField
        val INSTANCE = BonusOfferEventHandler()
    }
}
