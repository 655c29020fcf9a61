package au.com.syviria.ui.adapters;

import android.view.View;

/** Pages of a carousel (the store fuel prices): ready-built views, one page per view. */
public class CarouselPagerAdapter extends ViewPagerAdapter {

    public CarouselPagerAdapter(View[] pages) {
        super(pages);
    }
}
