/*
 * Describes how a navigation argument is read from and written to a Bundle and how it is parsed
 * from a string, with typeName serving as its string form. The companion does not build subclasses
 * of this class. Instead, it exposes the navigation library's built-in types, each chosen by a
 * number through builtInNavType.
 */
package unnamed

import android.os.Bundle

abstract class NavType<T>(val nullable: Boolean) {

    abstract operator fun get(bundle: Bundle, key: String): T?

    abstract fun parseValue(value: String): T

    /**
     * Subclasses can override this to combine a new string with the existing value, for example to
     * append to an array.
     */
    open fun parseValue(value: String, previousValue: T): T {
        // By default the previous value is ignored.
        return parseValue(value)
    }

    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract fun typeName(): String

    /**
     * This is final, so every subtype prints as its typeName.
     */
    final override fun toString(): String {
        return typeName()
    }

    /**
     * Each constant resolves its number through builtInNavType, for example 4 gives LongType. The
     * optional second argument does not change the result.
     */
    companion object {
        @JvmField
        val IntType = builtInNavType(0)

        @JvmField
        val LongType = builtInNavType(4)

        @JvmField
        val StringType = builtInNavType(6)

        @JvmField
        val BoolType = builtInNavType(5, 0)

        @JvmField
        val FloatType = builtInNavType(8, 0)

        @JvmField
        val IntArrayType = builtInNavType(1, 0)

        @JvmField
        val LongArrayType = builtInNavType(7, 0)

        @JvmField
        val BoolArrayType = builtInNavType(3, 0)

        @JvmField
        val REFERENCE = builtInNavType(9)

        @JvmField
        val FloatArrayType = builtInNavType(2)

        @JvmField
        val StringArrayType = builtInNavType(10)
    }
}

/**
 * The navigation library's built-in argument type for each number the companion passes (the second
 * argument only marks the other constructor form).
 */
private fun builtInNavType(type: Int, form: Int = 0): androidx.navigation.NavType<*> = when (type) {
    // Numbers 0 to 9 map one to one, and any other number, such as the 10 for StringArrayType,
    // falls to the else branch.
    0 -> androidx.navigation.NavType.IntType
    1 -> androidx.navigation.NavType.IntArrayType
    2 -> androidx.navigation.NavType.FloatArrayType
    3 -> androidx.navigation.NavType.BoolArrayType
    4 -> androidx.navigation.NavType.LongType
    5 -> androidx.navigation.NavType.BoolType
    6 -> androidx.navigation.NavType.StringType
    7 -> androidx.navigation.NavType.LongArrayType
    8 -> androidx.navigation.NavType.FloatType
    9 -> androidx.navigation.NavType.ReferenceType
    else -> androidx.navigation.NavType.StringArrayType
}
