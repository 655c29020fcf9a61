package au.com.syviria.ui.views.offers;

import androidx.viewpager.widget.ViewPager;

import au.com.syviria.ui.adapters.PromoPagerAdapter;

/**
 * Keeps a looping BannerPager endless: whenever it comes to rest on the second copy of the
 * banners, it jumps (without animation) to the same banner in the first copy.
 */
final class NavPagerListener extends ViewPager.SimpleOnPageChangeListener {

    private final BannerPager pager;

    NavPagerListener(BannerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager.getMode() == PromoPagerAdapter.MODE_LOOP) {
            pager.resetToRealPosition();
        }
    }
}
