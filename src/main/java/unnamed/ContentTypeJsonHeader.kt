/*
 * A fixed Content-Type: application/json header; equality and hash use only the private
 * contentType field, so any two instances compare equal.
 */
package unnamed

class ContentTypeJsonHeader : HeaderBase("Content-Type", "application/json") {
    private val contentType: String = "application/json"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentTypeJsonHeader) return false

        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        return contentType.hashCode()
    }

    override fun toString(): String {
        return "HeaderContentType(contentType=$contentType)"
    }
}
