package au.com.jalreto.stubs.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.lang.reflect.Proxy;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the Google Play services map renderer: the maps module's creator (ICreator) and the
 * map fragment delegates, camera updates and bitmap descriptors it makes. There are no tiles and
 * nothing is drawn: a map fragment's view is an empty frame, and its map ({@link StandInMap})
 * only keeps what the app sets on it. The library's own classes (SupportMapFragment, GoogleMap,
 * Marker, UiSettings, CameraUpdateFactory, BitmapDescriptorFactory) run as they are and talk to
 * these delegates in the same process, with no binder in between.
 */
public final class MapRenderer {

    /** What a stand-in answers to a call the app and the maps library never make. */
    static final Object UNSUPPORTED = new Object();

    /** One interface of the renderer, answered on this side by method name. */
    interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    private MapRenderer() {
    }

    /** An object of the renderer's interface [type] whose calls [answer] takes. */
    static <T> T local(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "stand-in " + type.getName();
                case "asBinder":
                    return null;
                default:
                    Object result = answer.answer(method.getName(), args == null ? new Object[0] : args);
                    if (result == UNSUPPORTED) {
                        throw new UnsupportedOperationException("The stand-in map renderer has no " + type.getName() + "." + method.getName());
                    }
                    return result;
            }
        }));
    }

    /** Runs [task] on the main thread after the current work, as the renderer's callbacks come. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The creator the maps library asks for map fragments, camera updates and bitmap descriptors. */
    static zzf creator() {
        return local(zzf.class, (method, args) -> {
            switch (method) {
                case "zzd": // the renderer's type: 2 is the latest renderer
                    return 2;
                case "zze":
                    return cameraUpdateFactory();
                case "zzf": // a map fragment's delegate, given its activity
                    return mapFragment();
                case "zzj":
                    return bitmapDescriptorFactory();
                case "zzk": // initialisation with the library's resources and version
                case "zzl": // logging of the renderer's initialisation
                case "zzm":
                    return null;
                default:
                    return UNSUPPORTED;
            }
        });
    }

    /** A map fragment's delegate: an empty view and one map, handed out when asked for. */
    private static IMapFragmentDelegate mapFragment() {
        StandInMap map = new StandInMap();
        return local(IMapFragmentDelegate.class, (method, args) -> {
            switch (method) {
                case "onCreateView":
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]);
                    return ObjectWrapper.wrap(new StandInMap.MapSurface(inflater.getContext(), map));
                case "getMap":
                    return map.delegate;
                case "getMapAsync":
                    zzat callback = (zzat) args[0];
                    post(() -> {
                        try {
                            callback.zzb(map.delegate);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                case "isReady":
                    return true;
                case "onCreate":
                case "onStart":
                case "onResume":
                case "onPause":
                case "onStop":
                case "onDestroyView":
                case "onDestroy":
                case "onSaveInstanceState":
                case "onInflate":
                case "onLowMemory":
                case "onEnterAmbient":
                case "onExitAmbient":
                    return null;
                default:
                    return UNSUPPORTED;
            }
        });
    }

    /** Camera updates: each is the change it makes to a camera position. */
    private static ICameraUpdateFactoryDelegate cameraUpdateFactory() {
        return local(ICameraUpdateFactoryDelegate.class, (method, args) -> {
            UnaryOperator<CameraPosition> update;
            switch (method) {
                case "newCameraPosition":
                    update = camera -> (CameraPosition) args[0];
                    break;
                case "newLatLng":
                    update = camera -> new CameraPosition((LatLng) args[0], camera.zoom, camera.tilt, camera.bearing);
                    break;
                case "newLatLngZoom":
                    update = camera -> new CameraPosition((LatLng) args[0], (Float) args[1], camera.tilt, camera.bearing);
                    break;
                case "newLatLngBounds":
                    // Without a drawn map there is no size to fit the bounds to: the camera centres on them.
                    update = camera -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), camera.zoom, camera.tilt, camera.bearing);
                    break;
                default:
                    return UNSUPPORTED;
            }
            return ObjectWrapper.wrap(update);
        });
    }

    /** Bitmap descriptors: the bitmap itself, kept as the marker's icon. */
    private static zzi bitmapDescriptorFactory() {
        return local(zzi.class, (method, args) -> {
            if (method.equals("zzg")) { // fromBitmap
                return ObjectWrapper.wrap((Bitmap) args[0]);
            }
            return UNSUPPORTED;
        });
    }
}
