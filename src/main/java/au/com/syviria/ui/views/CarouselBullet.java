package au.com.syviria.ui.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * One page dot of a CarouselView: shows the highlight drawable while active, the normal one otherwise.
 */
public class CarouselBullet extends ImageView {

    private final int highlightResId;
    private final int normalResId;

    public CarouselBullet(Context context, int highlightResId, int normalResId) {
        super(context);
        this.highlightResId = highlightResId;
        this.normalResId = normalResId;
        setActive(false);
    }

    public void setActive(boolean active) {
        setImageResource(active ? highlightResId : normalResId);
    }
}
