package unnamed

import android.os.Bundle

abstract class NavType<T>(val nullable: Boolean) {

    abstract operator fun get(bundle: Bundle, key: String): T?

    abstract fun parseValue(value: String): T

    /**
     * Override this to combine the parsed value with previousValue.
     */
    open fun parseValue(value: String, previousValue: T): T {
        // By default the previous value is ignored.
        return parseValue(value)
    }

    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract fun typeName(): String

    /**
     * Final, so every subclass prints as its typeName().
     */
    final override fun toString(): String {
        return typeName()
    }

    companion object {
        @JvmField
        val IntType = gp4(0)

        @JvmField
        val LongType = gp4(4)

        @JvmField
        val StringType = gp4(6)

        @JvmField
        val BoolType = gp4(5, 0)

        @JvmField
        val FloatType = gp4(8, 0)

        @JvmField
        val IntArrayType = gp4(1, 0)

        @JvmField
        val LongArrayType = gp4(7, 0)

        @JvmField
        val BoolArrayType = gp4(3, 0)

        @JvmField
        val REFERENCE = gp4(9)

        @JvmField
        val FloatArrayType = gp4(2)

        @JvmField
        val StringArrayType = gp4(10)
    }
}

/**
 * The navigation library's built-in argument type for each number the companion passes (the second
 * argument only marks the other constructor form).
 */
private fun gp4(type: Int, form: Int = 0): androidx.navigation.NavType<*> = when (type) {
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
