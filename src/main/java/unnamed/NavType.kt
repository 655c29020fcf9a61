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
