package au.com.syviria.util;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** The movement method that makes links in a text view tappable. */
public final class LinkMovementMethodProvider {

    private LinkMovementMethodProvider() {
    }

    public static MovementMethod get() {
        return LinkMovementMethod.getInstance();
    }
}
