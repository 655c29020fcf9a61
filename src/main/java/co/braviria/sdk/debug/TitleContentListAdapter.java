/*
 * Backs the diagnostics lists with an ArrayAdapter of ListItem rows. Each row is either a
 * separator or a title and description pair with a text colour. The add methods resolve string
 * resources through the stored context, wrap the text in an item and append it. getView lets the
 * ArrayAdapter inflate or recycle the row layout and then has the item fill it. Every row reports
 * itself as disabled, so the lists are read-only.
 */
package co.braviria.sdk.debug;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.braviria.sdk.R;

/**
 * An adapter that shows a static content composed of titles, descriptions and separators.
 */
public class TitleContentListAdapter extends ArrayAdapter<TitleContentListAdapter.ListItem> {

    /**
     * A list item that fills a row view with its content.
     */
    public interface ListItem {

        void populate(View view);
    }

    /**
     * Shows only the list_separator view. Its dashed toString is what the base adapter writes into
     * text_title before populate hides that row.
     */
    protected class SeparatorListItem implements ListItem {

        @Override
        public void populate(final View view) {
            view.findViewById(R.id.row_view).setVisibility(View.GONE);
            view.findViewById(R.id.list_separator).setVisibility(View.VISIBLE);
        }

        @Override
        public String toString() {
            return "-----------";
        }

    }

    protected class TextualListItem implements ListItem {

        private final String title;
        private final String description;
        private final int textColor;

        TextualListItem(final String title, final String description, final int textColor) {
            this.title = title;
            this.description = description;
            this.textColor = textColor;
        }

        @Override
        public void populate(final View view) {
            // Both visibilities are set on every populate because row views are recycled. A view
            // last used for a separator arrives with row_view hidden.
            view.findViewById(R.id.row_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.list_separator).setVisibility(View.GONE);

            TextView titleTextView = (TextView) view.findViewById(R.id.text_title);
            titleTextView.setText(title);
            titleTextView.setTextColor(textColor);

            TextView descriptionTextView = (TextView) view.findViewById(R.id.text_description);
            descriptionTextView.setText(description);
            descriptionTextView.setTextColor(textColor);
        }

        @Override
        public String toString() {
            // Title "Site" and description "abc" give "Site:abc". The base adapter writes this
            // into text_title first, and populate then overwrites it.
            return String.format("%s:%s", title, description);
        }

    }

    private final Context context;

    public TitleContentListAdapter(final Context context) {
        // The base adapter inflates this layout and writes each item's toString into text_title,
        // and populate replaces that text afterwards.
        super(context, R.layout.vmob_diagnostics_title_content_list_item, R.id.text_title);

        this.context = context;
    }

    public final ListItem addSeparator() {
        ListItem listItem = new SeparatorListItem();

        add(listItem);

        return listItem;
    }

    /**
     * Adds a title row whose description is empty.
     */
    public final ListItem addTitleResource(int stringId) {
        return addTitleAndDescription(context.getString(stringId), "");
    }

    public final ListItem addTitleAndDescription(int titleId, int descriptionId) {
        return addTextualItem(context.getString(titleId), context.getString(descriptionId), Color.BLACK);
    }

    public final ListItem addTitleAndDescription(int titleId, String descriptionText) {
        return addTextualItem(context.getString(titleId), descriptionText, Color.BLACK);
    }

    public final ListItem addTitleAndDescription(String titleText, String descriptionText) {
        return addTextualItem(titleText, descriptionText, Color.BLACK);
    }

    public final ListItem addTextualItem(final String title, final String description, final int textColor) {
        ListItem listItem = new TextualListItem(title, description, textColor);

        add(listItem);

        return listItem;
    }

    public final ListItem addTitle(final String title) {
        return addTitleAndDescription(title, "");
    }

    public final ListItem addDescription(final String description) {
        return addTitleAndDescription("", description);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This call must come first, because the base class supplies the recycled or newly
        // inflated row that populate then fills.
        View listItemView = super.getView(position, convertView, parent);

        getItem(position).populate(listItemView);

        return listItemView;
    }

    @Override
    public boolean isEnabled(int position) {
        // No row can be clicked or selected.
        return false;
    }

}
