package au.com.syviria.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's DIN fonts from assets/fonts and applies them to text views. Typefaces are
 * cached by file name; a font file that is not packaged leaves the view's typeface as it is.
 */
public final class FontUtils {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontUtils() {
    }

    public static synchronized Typeface getTypeface(Context context, String fontName) {
        if (cache.containsKey(fontName)) {
            return cache.get(fontName);
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            typeface = null;
        }
        cache.put(fontName, typeface);
        return typeface;
    }

    public static void applyFont(Context context, TextView view, String fontName) {
        Typeface typeface = getTypeface(context, fontName);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** Bold text (android:textStyle="bold") gets DINOffc-Bold, everything else DINOffc. */
    public static void applyFont(Context context, TextView view, AttributeSet attrs) {
        int textStyle = attrs == null ? Typeface.NORMAL : attrs.getAttributeIntValue(ANDROID_NS, "textStyle", Typeface.NORMAL);
        applyFont(context, view, (textStyle & Typeface.BOLD) != 0 ? "DINOffc-Bold.ttf" : "DINOffc.ttf");
    }
}
