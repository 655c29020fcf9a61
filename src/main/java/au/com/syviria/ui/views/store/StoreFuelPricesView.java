/*
 * Shows a store's fuel prices as a swipeable pager of price cards with a matching bullet
 * indicator, and switches between loading, loaded and empty panels. init inflates the carousel
 * layout into this view and links a page listener to the bullets. setFuelPrices builds one
 * FuelPriceView per price, hands them to a CarouselPagerAdapter and picks the starting page.
 * setViewState chooses which of the three panels is visible; setFuelPrices picks EMPTY or LOADED
 * itself, so LOADING appears only when a caller sets it.
 */
package au.com.syviria.ui.views.store;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.fuel7eleven.R;
import au.com.syviria.contract.FuelPricesDisplay;
import au.com.syviria.domain.models.FuelPrice;
import au.com.syviria.util.CollectionUtils;
import au.com.syviria.ui.adapters.CarouselPagerAdapter;
import au.com.syviria.ui.views.CarouselView;
import au.com.syviria.ui.views.fuel.FuelPriceView;

import java.util.ArrayList;
import java.util.List;

public class StoreFuelPricesView extends RelativeLayout implements FuelPricesDisplay {

    private ViewPager pager;

    private View pricesView;
    private View noFuelView;
    private View loadingView;
    CarouselView carouselBullets;

    List<FuelPrice> fuelPrices;
    /**
     * Ean of the price the pager opens on; when no price in the list matches, the first page is
     * shown.
     */
    int selectedEan;
    private ArrayList<FuelPriceView> fuelItems;
    

    public StoreFuelPricesView(Context context) {
        super(context);
        init(context);
    }

    public StoreFuelPricesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreFuelPricesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StoreFuelPricesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
 
    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_store_fuel_carousel, this);

        pager = (ViewPager) root.findViewById(R.id.view_store_details_fuel_pager);
        pricesView = root.findViewById(R.id.view_fuel_carousel_prices);
        noFuelView = root.findViewById(R.id.view_fuel_carousel_no_fuel);
        loadingView = root.findViewById(R.id.view_loading);
        carouselBullets = (CarouselView) root.findViewById(R.id.view_carousel_bullets);
        // Keeps the bullet indicator in step with the pager
        pager.addOnPageChangeListener(new CarouselPageListener(this));
    }

    @Override
    public void setFuelPrices(List<FuelPrice> fuelPrices) {

        // Null or empty input only switches to the no-fuel panel, so the list, cards and adapter
        // from an earlier call are kept as they were.
        if (CollectionUtils.isEmpty(fuelPrices)) {
            setViewState(FuelCarouselState.EMPTY);
            return;
        }

        this.fuelPrices = fuelPrices;
        setViewState(FuelCarouselState.LOADED);

        fuelItems = new ArrayList<>();
        int index = 0;

        for (int i = 0; i < fuelPrices.size(); i++) {
            FuelPrice fuelPrice = fuelPrices.get(i);
            FuelPriceView fuelItem = new FuelPriceView(getContext());
            fuelItem.setFuelTitle(fuelPrice.FuelName);
            fuelItem.setFuelPrice(fuelPrice.Price);
            fuelItem.setLastUpdated(fuelPrice.PriceDate);
            fuelItems.add(fuelItem);

            // If several prices share the Ean the last match wins: matches at positions 1 and 3
            // open page 3.
            if (fuelPrice.Ean == selectedEan) {
                index = i;
            }
        }

        // A new adapter replaces any earlier one, so each call rebuilds every card.
        pager.setAdapter(new CarouselPagerAdapter(fuelItems.toArray(new FuelPriceView[fuelItems.size()])));

        // The context must be an Activity, because its window manager supplies the display passed
        // to the bullet indicator; any other context throws ClassCastException here.
        carouselBullets.populateBullets(fuelPrices.size(), R.color.app_orange, R.color.app_orange,
                ((Activity) getContext()).getWindowManager().getDefaultDisplay(), 5);
        // The bullets are set alongside the pager so that both start on the same index.
        pager.setCurrentItem(index);
        carouselBullets.setBulletActive(index);
    }

    /**
     * Each state makes exactly one of the prices, no-fuel and loading panels visible; the other
     * two are GONE so they take no layout space.
     */
    public void setViewState(FuelCarouselState state) {
        switch (state) {
            case LOADING:
                pricesView.setVisibility(GONE);
                noFuelView.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            case LOADED:
                pricesView.setVisibility(VISIBLE);
                noFuelView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                break;
            case EMPTY:
                pricesView.setVisibility(GONE);
                noFuelView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                break;
            default:
                break;
        }

    }

    public enum FuelCarouselState {
        LOADING, LOADED, EMPTY
    }

}
