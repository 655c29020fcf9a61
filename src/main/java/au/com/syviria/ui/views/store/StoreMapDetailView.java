/*
 * Shows the detail card for a store picked on the map, with its name, address, hours, distance,
 * fuel price carousel and services link, and lets the card be dragged and snapped between two
 * heights. setStore fills the text and shows or hides the fuel section. setToHeight follows a drag
 * by clamping the height and flipping the expanded flag at the limits, and snapToNearest settles
 * the card when the drag ends. animateHeight turns the expanded flag into a target height and
 * re-measures the sections each time. Taps on the terms icon go to the DetailResponseListener.
 */
package au.com.syviria.ui.views.store;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.domain.models.FuelPrice;
import au.com.syviria.map.StoreModel;
import au.com.syviria.util.DaysOfWeekCodec;
import au.com.syviria.util.StoreNameFormatter;
import au.com.syviria.util.HeightAnimator;
import au.com.syviria.util.ViewUtils;

import java.util.List;

public class StoreMapDetailView extends LinearLayout implements View.OnClickListener {

    private TextView nameView;
    private TextView addressView;
    private TextView hoursView;
    private TextView distanceView;
    private TextView distanceUnitView;
    private StoreFuelPricesView fuelPricesView;
    private ImageView termsImage;
    private View allServicesView;
    private View separatorView;

    StoreModel storeModel;
    DetailResponseListener responseListener;
    /**
     * Starts true; toggleExpanded flips it before animating, and animateHeight reads it to pick
     * both the target height and the listener.
     */
    private boolean expanded;
    private int animationDuration;
    private Animator.AnimatorListener expandListener;
    private Animator.AnimatorListener collapseListener;
    /**
     * Built once with a leading space; shown when the store is open all hours or has no opening
     * hours text.
     */
    private String openAllHoursText;


    public StoreMapDetailView(Context context) {
        super(context);
        init(context);
    }

    public StoreMapDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreMapDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StoreMapDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_store_map_detail, this);

        nameView = (TextView) root.findViewById(R.id.textview_store_detail_name);
        addressView = (TextView) root.findViewById(R.id.textview_store_detail_address);
        hoursView = (TextView) root.findViewById(R.id.textview_store_detail_hours);
        distanceView = (TextView) root.findViewById(R.id.textview_store_detail_distance);
        distanceUnitView = (TextView) root.findViewById(R.id.textview_store_detail_distance_unit);
        fuelPricesView = (StoreFuelPricesView) root.findViewById(R.id.view_store_detail_fuel_prices);
        // The terms icon lives inside the fuel prices carousel layout
        termsImage = (ImageView) fuelPricesView.findViewById(R.id.imageview_terms_condition);
        allServicesView = root.findViewById(R.id.view_store_detail_all_services);
        separatorView = root.findViewById(R.id.view_store_detail_separator);

        expanded = true;
        animationDuration = getResources().getInteger(R.integer.animation_duration_views);
        openAllHoursText = " " + getResources().getString(R.string.store_open_24_hours);

        termsImage.setOnClickListener(this);

        expandListener = new ExpandAnimatorListener(this);
        collapseListener = new CollapseAnimatorListener(this);
    }

    /**
     * With the flag true the target is the full height minus the fuel and services sections,
     * otherwise it is the full height: a full height of 600 with 200 remaining gives 400 or 600.
     * Listeners are attached only when animate is true, so snapping back passes null.
     */
    private void animateHeight(boolean animate) {

        int expandedHeight = ViewUtils.measureHeight(this);
        int collapsedHeight = getRemainingHeight();
        int targetHeight = expanded ? expandedHeight - collapsedHeight : expandedHeight;
        Animator.AnimatorListener listener = null;

        if (animate) {
            listener = expanded ? collapseListener : expandListener;
        }

        HeightAnimator.animateHeight(this, targetHeight, animationDuration, listener);
    }

    /**
     * Returns the combined height of the fuel prices view (when visible) and the all services view.
     *
     * @return  The height of the fuel prices and services views.
     */
    private int getRemainingHeight() {
        // The fuel view's height counts only while it is VISIBLE; when it is GONE only the
        // services view is measured.
        return fuelPricesView.getVisibility() == VISIBLE ? ViewUtils.measureHeight(fuelPricesView) + ViewUtils.measureHeight(allServicesView) :
                ViewUtils.measureHeight(allServicesView);
    }

    /**
     * Settles the card on one of its two heights; a card already at full height is left alone.
     */
    public void snapToNearest() {
        int currentHeight = getHeight();
        int fullHeight = ViewUtils.measureHeight(this);

        if (currentHeight == fullHeight) {
            return;
        }

        // Midpoint of the movable section: a full height of 600 with 200 remaining gives 500. If
        // the card is expanded and taller than 500, or not expanded and shorter, the state flips;
        // otherwise the card animates back to the height for its current state.
        int halfHeight = fullHeight - (getRemainingHeight() / 2);

        if ( expanded && currentHeight > halfHeight || !expanded && currentHeight < halfHeight) {
            toggleExpanded();
        } else {
            animateHeight(false);
        }
    }

    public void setStore(StoreModel store, Location currentLocation) {

        if (store == null) {
            return;
        }

        storeModel = store;

        nameView.setText(StoreNameFormatter.format(store.name));
        addressView.setText(store.address);
        hoursView.setText(store.allHours || store.openingHours.isEmpty() ? openAllHoursText : store.openingHours);

        if (currentLocation != null) {
            distanceView.setVisibility(VISIBLE);
            distanceUnitView.setVisibility(VISIBLE);
            // Copying the current location and overwriting only its coordinates gives a second
            // Location for distanceTo, which returns metres.
            Location location = new Location(currentLocation);
            location.setLatitude(store.latitude);
            location.setLongitude(store.longitude);
            float distanceFromStoreInMetres = currentLocation.distanceTo(location);
            distanceView.setText(DaysOfWeekCodec.formatDistance(distanceFromStoreInMetres));
            distanceUnitView.setText(DaysOfWeekCodec.formatDistanceUnit(distanceFromStoreInMetres));
        } else {
            // INVISIBLE rather than GONE keeps the space reserved, so the rest of the row does not
            // shift.
            distanceView.setVisibility(INVISIBLE);
            distanceUnitView.setVisibility(INVISIBLE);

        }

        boolean visible = store.hasFuelPrices;
        separatorView.setVisibility(visible ? VISIBLE : GONE);
        fuelPricesView.setVisibility(visible ? VISIBLE : GONE);

        // With fuel shown and the flag false, the card is set straight to its clamped height
        // through collapse; in every other case it animates to the height for the current flag.
        if (visible && !expanded) {
            collapse();
        } else {
            animateHeight(true);
        }

    }

    public void setFuelPrices(List<FuelPrice> fuelPricesView){
        this.fuelPricesView.setFuelPrices(fuelPricesView);
    }

    /**
     * setToHeight clamps a height of 0 up to the collapsed height, which is the full height minus
     * the movable section. If the flag was false it is flipped to true first, and that flip also
     * starts an animation.
     */
    public void collapse() {
        setToHeight(0);
        invalidate();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded(){
        // Same as negating the flag; the animation then runs with the listener for the new state.
        expanded = expanded == false;
        animateHeight(true);
    }

    public StoreModel getStoreModel() {
        return storeModel;
    }

    @Override
    public void onClick(View v) {
        // responseListener must be set before the icon is tapped, because it is called without a
        // null check.
        if (v.getId() == R.id.imageview_terms_condition) {
            responseListener.onTermsClicked();
        }
    }

    public void setAllServicesListener(OnClickListener listener) {
        // findViewById returns null when the layout lacks this view, so the listener is attached
        // only when the view exists.
        if (allServicesView != null) {
            allServicesView.setOnClickListener(listener);
        }
    }

    public void setFuelCarouselState(StoreFuelPricesView.FuelCarouselState state) {
        fuelPricesView.setViewState(state);
    }

    public interface DetailResponseListener {
        void onTermsClicked();
        void onDetailsResized();
    }

    public void setResponseListener(DetailResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Used while dragging. Heights above full, such as 700 with a full height of 600, clamp to 600
     * and flip a true flag to false. Heights below full minus remaining, such as 300 with a
     * collapsed height of 400, clamp to 400 and flip a false flag to true. Each flip also starts
     * an animation through toggleExpanded.
     */
    public void setToHeight(int height) {
        int expandedHeight = ViewUtils.measureHeight(this);
        int collapsedHeight = expandedHeight - getRemainingHeight();

        if (height > expandedHeight) {
            if (expanded) { toggleExpanded(); }
            height = expandedHeight;
        } else if (height < collapsedHeight) {
            if (! expanded) { toggleExpanded(); }
            height = collapsedHeight;
        }

        ViewUtils.setHeight(this, height);
    }
}
