/*
 * Runs Android Filter work either for a search suggestions adapter or for a fixed list. In cursor
 * mode, performFiltering queries suggestions on the Filter's worker thread and publishResults
 * swaps the adapter's cursor on the UI thread. In list mode, the whole list is returned whatever
 * the constraint. In cursor mode, source is cast to SuggestionSource, SuggestionsAdapterBase and
 * SuggestionCursorHolder, so it must be all three.
 */
package unnamed

import android.database.Cursor
import android.util.Log
import android.widget.Filter

// Filters either a suggestions cursor (kind 0) or a fixed item list (kind 1).
class SuggestionsFilter private constructor(private val kind: Int, private val source: Any) : Filter() {
    constructor(source: SuggestionSource) : this(0, source)
    constructor(itemList: ArrayList<*>) : this(1, itemList)

    override fun convertResultToString(resultValue: Any?): CharSequence {
        if (kind == 0) {
            val receiver = source as SuggestionSource
            val cursor = resultValue as Cursor?
            return (receiver as SuggestionsAdapterBase).convertToString(cursor)
        }
        // Kind 1 shows the item's text, or an empty string when the value is null or not a
        // SuggestionItem.
        val item = resultValue as? SuggestionItem
        return item?.text ?: ""
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        var cursor: Cursor? = null

        if (kind == 0) {
            val receiver = source as SuggestionsAdapterBase
            // A null constraint is queried as the empty string.
            val query = if (constraint != null) constraint.toString() else ""
            // Visibility 0 is View.VISIBLE. While the search view or its window is hidden, no
            // query runs and the result is empty.
            if (receiver.searchView.getVisibility() != 0 || receiver.searchView.getWindowVisibility() != 0) {
                cursor = null
            } else {
                try {
                    cursor = receiver.querySuggestions(receiver.searchable, query)
                    // Reading the count inside the try makes a failure that surfaces on first
                    // access land in the catch below.
                    cursor?.getCount()
                } catch (runtimeException: RuntimeException) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", runtimeException)
                    cursor = null
                }
            }
            val results = FilterResults()
            // A null cursor, whether from a hidden view, a null query result or a caught
            // exception, becomes count 0 with null values.
            if (cursor != null) {
                results.count = cursor.getCount()
                results.values = cursor
            } else {
                results.count = 0
                results.values = null
            }
            return results
        } else {
            val results = FilterResults()
            // The constraint is ignored, so a list of three items always yields count 3 and the
            // same list as values.
            val list = source as List<*>
            results.values = list
            results.count = list.size
            return results
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        if (kind == 0) {
            val receiver = source as SuggestionSource
            val oldCursor = (receiver as SuggestionCursorHolder).cursor
            // The cursor is changed only when a new non-null one arrived. An empty result or the
            // same cursor leaves the adapter as it was, and kind 1 publishes nothing.
            if (results.values != null && results.values !== oldCursor) {
                val cursor = results.values as Cursor
                (receiver as SuggestionsAdapterBase).changeCursor(cursor)
            }
        }
    }
}
