package au.com.syviria.ui.views.fuel;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A fuel price page of the store carousel: the title and digit slots of NavDrawerFuelPriceView,
 * with the time the price was last updated under them.
 */
public class FuelPriceView extends NavDrawerFuelPriceView {

    private final TextView lastUpdatedView;

    public FuelPriceView(Context context) {
        super(context);
        lastUpdatedView = new TextView(context);
        lastUpdatedView.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(lastUpdatedView, params);
    }

    /** priceDate: seconds since the epoch; 0 or less hides the line. */
    public void setLastUpdated(int priceDate) {
        if (priceDate <= 0) {
            lastUpdatedView.setVisibility(GONE);
            return;
        }
        lastUpdatedView.setVisibility(VISIBLE);
        lastUpdatedView.setText(new SimpleDateFormat("d/M/yy h:mma", Locale.ENGLISH)
                .format(new Date(priceDate * 1000L)).toLowerCase(Locale.ENGLISH));
    }
}
