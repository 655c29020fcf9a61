package au.com.syviria.ui.views.offers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** A round page dot of a BannerPagerNavView: solid white when active, faint white otherwise. */
public class PageIndicator extends View {

    private final GradientDrawable dot = new GradientDrawable();

    public PageIndicator(Context context) {
        super(context);
        dot.setShape(GradientDrawable.OVAL);
        setBackground(dot);
        setActive(false);
    }

    public void setActive(boolean active) {
        dot.setColor(active ? Color.WHITE : Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        invalidate();
    }
}
