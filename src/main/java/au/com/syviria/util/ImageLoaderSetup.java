package au.com.syviria.util;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * Image loading set-up: one Picasso instance with a memory cache, and the default sizes asked of
 * the offer image server.
 */
public final class ImageLoaderSetup {

    /** Square thumbnails, in pixels. */
    public static final Integer DEFAULT_SIZE = 200;
    /** Height of full-width offer images, in pixels. */
    public static final Integer DEFAULT_HEIGHT = 400;

    private static boolean initialised;

    private ImageLoaderSetup() {
    }

    public static synchronized void init(Context context) {
        if (initialised) {
            return;
        }
        Picasso picasso = new Picasso.Builder(context.getApplicationContext())
                .memoryCache(new LruCache(context.getApplicationContext()))
                .build();
        Picasso.setSingletonInstance(picasso);
        initialised = true;
    }
}
