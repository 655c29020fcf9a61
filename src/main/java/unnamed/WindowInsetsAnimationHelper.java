/*
 * Shifts a view vertically while a matching insets animation runs, interpolating the translation
 * between baseOffset and 0 by the animation's interpolated fraction.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public final class WindowInsetsAnimationHelper
{
    public int baseOffset;
    public int lastOffset;
    public WindowInsets lastWindowInsets;
    public final int[] location;
    public final View view;
    
    public WindowInsetsAnimationHelper(final View view) {
        this.location = new int[2];
        this.view = view;
    }
    
    public final void translateByInsetsAnimation(final InsetsSnapshot insets, final List list) {
        for (final InsetsAnimation animation : (List<InsetsAnimation>) list) {
            // only the first IME animation moves the view
            if ((animation.impl.getTypeMask() & 0x8) != 0x0) {
                this.view.setTranslationY(MathUtil.lerp(animation.impl.getInterpolatedFraction(), this.baseOffset, 0));
                break;
            }
        }
    }
}
