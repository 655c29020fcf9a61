package au.com.jalreto.stubs.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for one map of the Google Play services map renderer (the delegate behind a GoogleMap):
 * it keeps what the app sets (markers with their options and tags, circles, the camera, the
 * listeners, the ui settings, the padding) and draws nothing. {@link #tapMarker} and
 * {@link #tapMap} deliver a tap to the app's listeners as a user's tap on the drawn map would.
 */
public final class StandInMap {

    /** The map fragment's view: an empty frame that knows its map. */
    static final class MapSurface extends FrameLayout {
        final StandInMap map;

        MapSurface(Context context, StandInMap map) {
            super(context);
            this.map = map;
        }
    }

    /** One marker: the options it was added with (position, icon, ...) and its tag. */
    private final class MarkerState {
        final String id;
        final MarkerOptions options;
        Object tag;
        final zzah delegate;

        MarkerState(String id, MarkerOptions options) {
            this.id = id;
            this.options = options;
            this.delegate = MapRenderer.local(zzah.class, this::answer);
        }

        private Object answer(String method, Object[] args) {
            switch (method) {
                case "zzk": // getId
                    return id;
                case "zzj": // getPosition
                    return options.getPosition();
                case "zzi": // getTag
                    return ObjectWrapper.wrap(tag);
                case "zzz": // setTag
                    tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "zzt": // setIcon
                    options.icon(new BitmapDescriptor((IObjectWrapper) args[0]));
                    return null;
                case "zzE": // equals
                    return args[0] == delegate;
                case "zzg": // hashCode
                    return id.hashCode();
                default:
                    return MapRenderer.UNSUPPORTED;
            }
        }
    }

    /** One circle: its centre, radius and fill colour, as the app last set them. */
    private final class CircleState {
        final String id;
        final CircleOptions options;
        final zzl delegate;

        CircleState(String id, CircleOptions options) {
            this.id = id;
            this.options = options;
            this.delegate = MapRenderer.local(zzl.class, this::answer);
        }

        private Object answer(String method, Object[] args) {
            switch (method) {
                case "zzl": // getId
                    return id;
                case "zzk": // getCenter
                    return options.getCenter();
                case "zzd": // getRadius
                    return options.getRadius();
                case "zzr": // setRadius
                    options.radius((Double) args[0]);
                    return null;
                case "zzg": // getFillColor
                    return options.getFillColor();
                case "zzq": // setFillColor
                    options.fillColor((Integer) args[0]);
                    return null;
                case "zzn": // remove
                    circles.remove(this);
                    return null;
                case "zzy": // equals
                    return args[0] == delegate;
                case "zzi": // hashCode
                    return id.hashCode();
                default:
                    return MapRenderer.UNSUPPORTED;
            }
        }
    }

    private final List<MarkerState> markers = new ArrayList<>();
    private final List<CircleState> circles = new ArrayList<>();
    private int circlesAdded;
    private final Map<String, Boolean> uiSettings = new HashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    private int[] padding = {0, 0, 0, 0};
    private int markersAdded;
    private zzan mapClickListener;
    private zzav markerClickListener;

    final IGoogleMapDelegate delegate = MapRenderer.local(IGoogleMapDelegate.class, this::answer);

    private final IUiSettingsDelegate uiSettingsDelegate = MapRenderer.local(IUiSettingsDelegate.class, (method, args) -> {
        if (method.equals("setAllGesturesEnabled")) {
            for (String gesture : new String[] {"Rotate", "Scroll", "Tilt", "Zoom"}) {
                uiSettings.put(gesture + "GesturesEnabled", (Boolean) args[0]);
            }
            return null;
        }
        if (method.startsWith("set")) {
            uiSettings.put(method.substring(3), (Boolean) args[0]);
            return null;
        }
        // A setting the app never set reads as the Maps SDK's default: everything on but the zoom
        // controls.
        String name = method.substring(2);
        return uiSettings.getOrDefault(name, !name.equals("ZoomControlsEnabled"));
    });

    StandInMap() {
    }

    @SuppressWarnings("unchecked")
    private Object answer(String method, Object[] args) throws Exception {
        switch (method) {
            case "addMarker":
                MarkerState marker = new MarkerState("m" + markersAdded++, (MarkerOptions) args[0]);
                markers.add(marker);
                return marker.delegate;
            case "addCircle":
                CircleState circle = new CircleState("c" + circlesAdded++, (CircleOptions) args[0]);
                circles.add(circle);
                return circle.delegate;
            case "clear":
                markers.clear();
                circles.clear();
                return null;
            case "getUiSettings":
                return uiSettingsDelegate;
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
                camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                return null;
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // Nothing is drawn, so the animation ends at once.
                camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                zzd callback = (zzd) args[args.length - 1];
                if (callback != null) {
                    callback.zzc(); // onFinish
                }
                return null;
            case "setPadding":
                padding = new int[] {(Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]};
                return null;
            case "setOnMapClickListener":
                mapClickListener = (zzan) args[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (zzav) args[0];
                return null;
            case "setOnMapLoadedCallback":
                // With no tiles to load, the map counts as loaded right after the callback is set.
                zzap loaded = (zzap) args[0];
                if (loaded != null) {
                    MapRenderer.post(() -> {
                        try {
                            loaded.zzb();
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
                return null;
            default:
                return MapRenderer.UNSUPPORTED;
        }
    }

    /** The map that [mapFragment] (a SupportMapFragment whose view is made) shows. */
    public static StandInMap of(Fragment mapFragment) {
        StandInMap map = find(mapFragment.requireView());
        if (map == null) {
            throw new IllegalStateException(mapFragment + " shows no stand-in map");
        }
        return map;
    }

    private static StandInMap find(View view) {
        if (view instanceof MapSurface) {
            return ((MapSurface) view).map;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                StandInMap map = find(group.getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> markers() {
        List<Marker> result = new ArrayList<>();
        for (MarkerState marker : markers) {
            result.add(new Marker(marker.delegate));
        }
        return result;
    }

    /** The circles on the map, in the order they were added. */
    public List<Circle> circles() {
        List<Circle> result = new ArrayList<>();
        for (CircleState circle : circles) {
            result.add(new Circle(circle.delegate));
        }
        return result;
    }

    /** Left, top, right and bottom padding, as the app last set them. */
    public int[] padding() {
        return padding.clone();
    }

    /**
     * A user's tap on [marker]: the app's marker click listener gets it. Returns whether the
     * listener consumed the tap.
     */
    public boolean tapMarker(Marker marker) throws Exception {
        for (MarkerState state : markers) {
            if (state.id.equals(marker.getId())) {
                return markerClickListener != null && markerClickListener.zzb(state.delegate);
            }
        }
        throw new IllegalArgumentException(marker.getId() + " is not on the map");
    }

    /** A user's tap on the map at [point], away from any marker. */
    public void tapMap(LatLng point) throws Exception {
        if (mapClickListener != null) {
            mapClickListener.zzb(point);
        }
    }
}
