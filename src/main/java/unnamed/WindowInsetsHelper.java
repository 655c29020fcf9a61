/*
 * Wraps single platform calls on WindowInsetsController, WindowInsetsAnimation and
 * WindowInsets.Builder in static methods; these platform types exist from API level 30. The
 * light-bar setters pass the flag as both value and mask, while the clearers pass 0 with the same
 * mask, so each call changes only its own appearance bit.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper
{
    public static void clearLightNavigationBars(final WindowInsetsController windowInsetsController) {
        // The mask limits the change to the light navigation bar bit; appearance 0 clears it
        // and leaves other bits alone.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
    
    public static void clearLightStatusBars(final WindowInsetsController windowInsetsController) {
        // The mask limits the change to the light status bar bit only.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    
    /**
     * The type mask selects which insets the animation covers, and the duration is in
     * milliseconds.
     */
    public static WindowInsetsAnimation createInsetsAnimation(final int typeMask, final Interpolator interpolator, final long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
    
    /**
     * Sets the given insets for every inset type named in the mask.
     */
    public static void setInsetsOnBuilder(final WindowInsets.Builder builder, final int typeMask, final Insets insets) {
        builder.setInsets(typeMask, insets);
    }
    
    /**
     * Value and mask are both the light navigation bar flag, so that bit is turned on and the
     * other appearance bits keep their state.
     */
    public static void setLightNavigationBars(final WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
    
    /**
     * Same pattern as the navigation variant: only the light status bar bit is turned on.
     */
    public static void setLightStatusBars(final WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    
    /**
     * Hidden system bars then reappear temporarily when the user swipes from the screen edge.
     */
    public static void setTransientBarsSwipeBehavior(final WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
