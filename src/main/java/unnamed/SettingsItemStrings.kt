package unnamed

import android.content.Context

class SettingsItemStrings(context: Context) : ArgumentHolder(context) {
    /**
     * Every value is read once at construction. A change needs a new instance.
     */
    val title: String = loadString(2132017622)
    val primaryIcon: Int = 2131231102
    val secondaryIcon: Int = 2131231100
    val first: String = loadString(2132018195)
    val second: String = loadString(2132018193)
    val third: String = loadString(2132018194)
    val fourth: String = loadString(2132018180)
    val fifth: String = loadString(2132018190)
    val sixth: String = loadString(2132018186)
    val seventh: String = loadString(2132018184)

    // The settings menu entries, in order.
    override suspend fun callSuspend(args: Array<Any?>): Any? = listOf(first, second, third, fourth, fifth, sixth, seventh)
}
