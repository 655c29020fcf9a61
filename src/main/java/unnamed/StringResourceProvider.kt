package unnamed

import android.content.Context

class StringResourceProvider(
    @JvmField val context: Context
) : BaseRepository() {

    /**
     * All three strings are read once at construction; later resource changes are not picked up.
     */
    @JvmField
    val primaryText: String = context.getString(2132017905)
    @JvmField
    val secondaryText: String = context.getString(2132017690)
    @JvmField
    val tertiaryText: String = context.getString(2132017689)
}
