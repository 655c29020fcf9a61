/*
 * Returns the resource id of the cardLogoLayout attribute from the app's R class.
 */
package unnamed;

import au.com.jalreto.R;

public abstract class LayoutResources {
    public static int getLayoutResId() {
        return R.attr.cardLogoLayout;
    }
}
