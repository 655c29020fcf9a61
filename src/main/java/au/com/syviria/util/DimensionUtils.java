package au.com.syviria.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * dp to pixel conversions and the screen size (x by y pixels) read once at start-up.
 */
public final class DimensionUtils {

    private static DimensionUtils instance;

    /** Screen width and height in pixels. */
    public int x;
    public int y;

    private DimensionUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        x = metrics.widthPixels;
        y = metrics.heightPixels;
    }

    public static void init(Context context) {
        instance = new DimensionUtils(context.getApplicationContext());
    }

    public static DimensionUtils getInstance() {
        return instance;
    }

    public static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    public static int dpToPxOnDisplay(int dp, Display display) {
        return Math.round(floatDpToPx(dp, display));
    }

    public static int floatDpToPxOnDisplay(float dp, Display display) {
        return Math.round(floatDpToPx(dp, display));
    }

    private static float floatDpToPx(float dp, Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /** Window brightness: 1 is full, -1 gives control back to the system setting. */
    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness;
        activity.getWindow().setAttributes(params);
    }
}
