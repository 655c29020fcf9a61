/*
 * Supplies a diagnostics list contributor that ignores its Context and always yields no items.
 */
package unnamed

import android.content.Context

/**
 * List contributor that returns an empty list.
 */
internal class EmptyListProvider : (Context) -> List<DiagnosticsListItem> {

    override fun invoke(it: Context): List<DiagnosticsListItem> {
        return emptyList()
    }

    companion object {
        /**
         * One shared instance serves every caller.
         */
        val EMPTY: (Context) -> List<DiagnosticsListItem> = EmptyListProvider()
    }
}
