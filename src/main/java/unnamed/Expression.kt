package unnamed

/**
 * A value built up from parts: copy() gives an independent copy, plus appends another part.
 */
interface Expression {
    fun copy(): Expression

    operator fun plus(other: Expression): Expression
}
