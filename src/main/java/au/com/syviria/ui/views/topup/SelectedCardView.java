package au.com.syviria.ui.views.topup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.api.tsapi.responses.models.CcDetails;

/**
 * One row for a saved credit card: brand, masked number and expiry; with showSelected a tick
 * marks it as the chosen card.
 */
public class SelectedCardView extends LinearLayout {

    public SelectedCardView(Context context, CcDetails card, boolean showSelected) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView cardText = new TextView(context);
        cardText.setText(card.getCardBrand() + " " + card.getMaskPan()
                + (card.getExpiry() == null ? "" : "  " + card.getExpiry()));
        addView(cardText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (showSelected) {
            ImageView tick = new ImageView(context);
            tick.setImageResource(R.drawable.icn_selected);
            addView(tick, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
