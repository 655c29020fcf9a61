/*
 * Log event naming an action by title and type, exposed again as component and event names, with
 * equality and hashing over just those two strings.
 */
package unnamed

class GetActionComp(
    val actionTitle: String,
    val actionType: String
) : LogEvent() {

    /** The component the event came from ("AddCardButton"). */
    val componentName: String get() = actionTitle

    /** What happened on it ("onPress"). */
    val eventName: String get() = actionType

    override fun toString(): String {
        return "GetActionComp(actionTitle=$actionTitle, actionType=$actionType)"
    }

    /**
     * Combines both hashes with the usual 31 multiplier, so objects equal under equals also hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = actionTitle.hashCode()
        result = 31 * result + actionType.hashCode()
        return result
    }

    /**
     * Equal only to another GetActionComp whose title and type both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GetActionComp) return false
        if (actionTitle != other.actionTitle) return false
        if (actionType != other.actionType) return false
        return true
    }

}
