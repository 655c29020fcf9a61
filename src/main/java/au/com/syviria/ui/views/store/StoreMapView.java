/*
 * Shows one store on an embedded Google map together with its suburb, a fuel or voucher label,
 * distance, opening hours and formatted address, plus a directions button. init inflates the
 * layout and requests the map asynchronously. setStore records the store and the map padding and
 * fills the text, and onMapReady keeps the map. Both setStore and onMapReady call updateMap, which
 * draws only once both the map and a store exist, so the two may arrive in either order.
 * Directions clicks are passed on to an optional DirectionsListener.
 */
package au.com.syviria.ui.views.store;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;
import au.com.syviria.contants.FuelType;
import au.com.syviria.domain.models.Store;
import au.com.syviria.map.StoreMarkerUpdater;
import au.com.syviria.util.DaysOfWeekCodec;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class StoreMapView extends RelativeLayout implements OnMapReadyCallback {

    private MapView mapView;
    private GoogleMap googleMap;
    private TextView suburbView;
    private TextView labelView;
    private TextView distanceView;
    private TextView distanceUnitView;
    private TextView openingHoursView;
    private TextView addressView;
    private FloatingActionButton directionsButton;
    private String addressFormat;
    private Store store;
    private int mapPadding;


    public StoreMapView(Context context) {
        super(context);
        init(context);
    }

    public StoreMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StoreMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Does nothing when no DirectionsListener has been registered.
     */
    final void fireDirections() {
        if (directionsListener != null) {
            directionsListener.onDirectionsClick();
        }
    }

    private void init(Context context){

        // In the layout editor nothing is inflated and no map is requested, so every view field
        // stays null there.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_map_nearest_store, this);

        mapView = (MapView) root.findViewById(R.id.mapview_nearest_map);
        suburbView = (TextView) root.findViewById(R.id.textview_nearest_map_suburb);
        labelView = (TextView) root.findViewById(R.id.textview_nearest_map_label);
        distanceView = (TextView) root.findViewById(R.id.textview_store_detail_distance);
        distanceUnitView = (TextView) root.findViewById(R.id.textview_store_detail_distance_unit);
        openingHoursView = (TextView) root.findViewById(R.id.textview_nearest_map_opening_hours);
        addressView = (TextView) root.findViewById(R.id.textview_nearest_map_address);
        directionsButton = (FloatingActionButton) root.findViewById(R.id.fab_nearest_map_direction);
        directionsButton.setOnClickListener(new DirectionsButtonListener(this));

        addressFormat = context.getString(R.string.store_address_format);

        // The MapView needs onCreate before getMapAsync; passing null restores no saved state. No
        // other MapView lifecycle method is called from this class.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
    }

    /**
     * Redraws from scratch: clear removes any earlier marker, the top padding from setStore shifts
     * the map's visible centre down, and the camera jumps to zoom 15 on the store.
     */
    private void updateMap() {

        if (googleMap != null && store != null) {
            googleMap.clear();
            googleMap.setPadding(0, mapPadding, 0, 0);

            LatLng latlng = new LatLng(store.getLatitude(), store.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15.0f));

            Marker marker = googleMap.addMarker(new MarkerOptions().position(latlng));
            // The updater receives the new marker; the title is then set to an empty string,
            // replacing any title set before this line.
            new StoreMarkerUpdater(store, marker).update();
            marker.setTitle("");
        }
    }


    /**
     * The padding is stored for updateMap, and the map is redrawn before the text views are
     * filled; a null store leaves everything unchanged.
     */
    public void setStore(Store store, FuelType fuelType, Location currentLocation, int padding) {

        if (store == null) {
            return;
        }

        this.store = store;
        this.mapPadding = padding;

        updateMap();

        suburbView.setText(store.Suburb);

        if (currentLocation != null) {
            distanceView.setVisibility(VISIBLE);
            distanceUnitView.setVisibility(VISIBLE);
            // The distance comes from the store model and is split into a number and a unit by the
            // same formatter the detail card uses.
            float distance = store.getDistanceToLocation(currentLocation);
            distanceView.setText(DaysOfWeekCodec.formatDistance(distance));
            distanceUnitView.setText(DaysOfWeekCodec.formatDistanceUnit(distance));
        } else {
            distanceView.setVisibility(INVISIBLE);
            distanceUnitView.setVisibility(INVISIBLE);
        }

        // With no fuel type the voucher label is shown; otherwise the upper-cased fuel name is
        // placed into the store_map_nearest_store_fpl string.
        if (fuelType == null) {
            labelView.setText(getContext().getString(R.string.store_map_nearest_store_voucher));
        } else {
            labelView.setText(String.format(getContext().getString(R.string.store_map_nearest_store_fpl),
                                            fuelType.getName().toUpperCase()));
        }

        // Both branches add a leading space; the all-hours text is used when AllHours is set or
        // OpeningHours is empty.
        openingHoursView.setText(store.AllHours || store.OpeningHours.isEmpty() ?
                                 String.format(" %s", getResources().getString(R.string.store_open_24_hours)) :
                                 String.format(" %s", store.OpeningHours));

        // addressFormat receives, in order, Address1, Address2, Suburb, State and PostCode.
        addressView.setText(String.format(addressFormat,
                                          store.Address1,
                                          store.Address2,
                                          store.Suburb,
                                          store.State,
                                          store.PostCode));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Map clicks are turned off and the map toolbar is hidden before the first draw.
        this.googleMap = googleMap;
        this.googleMap.setOnMapClickListener(null);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        updateMap();
    }


    public interface DirectionsListener {
        void onDirectionsClick();
    }

    /**
     * Optional; stays null until setDirectionsClickListener is called.
     */
    private DirectionsListener directionsListener;

    public void setDirectionsClickListener(DirectionsListener listener ) {
        directionsListener = listener;
    }
}
