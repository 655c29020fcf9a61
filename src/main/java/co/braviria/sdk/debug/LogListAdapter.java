package co.braviria.sdk.debug;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;

/**
 * An adapter that shows a query-based content of titles and descriptions.
 */
public class LogListAdapter extends TitleContentListAdapter {

    private ArrayList<ListItem> items;
    private volatile ArrayList<ListItem> sourceItems = new ArrayList<ListItem>();
    private final Filter filter;
    private String filterText;

    public LogListAdapter(final Context context) {
        super(context);

        filter = new LogFilter();
        items = new ArrayList<ListItem>();
    }

    /**
     * Filter runs performFiltering off the main thread and publishResults on it. The source is
     * a copy of the full list held by the superclass, taken on each data change. This class's getCount and getItem expose only
     * the filtered copy.
     */
    private class LogFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterText) {
            ArrayList<ListItem> filteredItems = new ArrayList<ListItem>();
            // Without a filter every item matches; otherwise the item must start with one of the given
            // log level characters followed by a slash.
            String logLevelFilterExpr = "(?s).*";

            if (filterText != null) {
                // For example, filterText "EW" gives "(?s)[EW]\/.*", which keeps items starting
                // "E/" or "W/". The (?s) flag lets .* span line breaks in multi-line messages.
                logLevelFilterExpr = String.format("(?s)[%s]\\/.*", filterText);
            }

            ArrayList<ListItem> source = sourceItems;
            for (int i = 0; i < source.size(); ++i) {
                ListItem item = source.get(i);
                // For text rows this is "title:description", so the level letter must start the
                // title. Separators never match a non-null filter.
                String logMessage = item.toString();

                if (logMessage.matches(logLevelFilterExpr)) {
                    filteredItems.add(item);
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence filterText, FilterResults filterResults) {
            if (filterResults.values != null) {
                items = (ArrayList<ListItem>) filterResults.values;
            } else {
                items = new ArrayList<ListItem>();
            }

            // This calls the superclass directly. Going through this class's notifyDataSetChanged
            // would start filtering again and loop.
            LogListAdapter.super.notifyDataSetChanged();
        }

    }

    /**
     * Null shows every item.
     */
    public final void setFilterText(String filterText) {
        this.filterText = filterText;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getPosition(final ListItem listItem) {
        return items.indexOf(listItem);
    }

    /**
     * Every data change reruns the filter, so the filtered list keeps up with additions. The first
     * notification still shows the old filtered items until publishResults runs.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        ArrayList<ListItem> snapshot = new ArrayList<ListItem>();
        for (int i = 0; i < super.getCount(); ++i) {
            snapshot.add(super.getItem(i));
        }
        sourceItems = snapshot;

        filter.filter(filterText);
    }

}
