/*
 * Pairs a MaterialCheckBox with a ButtonTintHelper, which starts null until a caller assigns it.
 */
package unnamed;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxHelper
{
    public final MaterialCheckBox checkBox;
    public ButtonTintHelper tintHelper;
    
    public CheckBoxHelper(final MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
