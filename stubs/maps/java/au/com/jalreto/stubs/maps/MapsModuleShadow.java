package au.com.jalreto.stubs.maps;

import android.content.Context;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzf;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Play services map renderer, as the maps library reaches it: the
 * library's loader of the Play services maps module (com.google.android.gms.maps.internal.zzcc in
 * play-services-maps 19.0.0) hands out the module's creator (CreatorImpl, ICreator) instead of
 * loading it from Google Play services, which this machine does not have. Every test run under
 * Robolectric loads this shadow (src/test/resources/robolectric.properties).
 */
@Implements(className = "com.google.android.gms.maps.internal.zzcc", isInAndroidSdk = false)
public class MapsModuleShadow {

    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer preferredRenderer) {
        return MapRenderer.creator();
    }
}
