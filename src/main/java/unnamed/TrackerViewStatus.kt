/*
 * Immutable value holder for a tracker screen state. equals compares the two flags, the two
 * visibility ints and firstName, and hashCode mixes the same five fields. Instances with equal
 * fields are therefore equal and hash alike. toString lists the fields, flags first.
 */
package unnamed

class TrackerViewStatus(
        @JvmField val firstName: String,
        @JvmField val errorTitleVisibility: Int,
        @JvmField val errorMessageVisibility: Int,
        @JvmField val isError: Boolean,
        @JvmField val isAnimating: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackerViewStatus) {
            return false
        }
        // Cheap primitive fields are compared before the firstName string.
        if (isError != other.isError) {
            return false
        }
        if (isAnimating != other.isAnimating) {
            return false
        }
        if (errorTitleVisibility != other.errorTitleVisibility) {
            return false
        }
        if (errorMessageVisibility != other.errorMessageVisibility) {
            return false
        }
        if (firstName != other.firstName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: isError true, isAnimating false, visibilities 0 and 8 give 31, then 961, then
        // 29791, then (29791 + 8) * 31 = 923769. firstName's hash is then added unmultiplied, and
        // all steps wrap on Int overflow.
        var result = (if (isError) 1 else 0) * 31
        result = (result + (if (isAnimating) 1 else 0)) * 31
        result = (result + errorTitleVisibility) * 31
        result = (result + errorMessageVisibility) * 31
        return firstName.hashCode() + result
    }

    override fun toString(): String {
        return (
            StringBuilder("TrackerViewStatus(isError=").append(isError).append(", isAnimating=").append(isAnimating)
                .append(", errorTitleVisibility=").append(errorTitleVisibility).append(", errorMessageVisibility=").append(errorMessageVisibility)
                .append(", firstName=").append(firstName).append(")")
        ).toString()
    }
}
