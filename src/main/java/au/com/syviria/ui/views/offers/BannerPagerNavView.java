/*
 * Draws one dot indicator per banner for a BannerPager and keeps the highlighted dot in step with
 * the selected page. attachPager must run after the pager has an adapter. It registers a page
 * listener, rebuilds the dots and marks the one for the current banner. The listener maps each
 * selected pager position to a banner position through the adapter and moves the highlight there.
 * Detaching from the window unregisters the listener.
 */
package au.com.syviria.ui.views.offers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;

import au.com.fuel7eleven.R;
import au.com.syviria.ui.adapters.PromoPagerAdapter;

import java.lang.ref.WeakReference;

public class BannerPagerNavView extends LinearLayout {
    /**
     * Dots keyed by banner position, looked up by the page listener.
     */
    private SparseArray<PageIndicator> indicators;
    /**
     * Currently highlighted dot; the page listener clears it before highlighting the next one.
     */
    private PageIndicator activeIndicator;
    private PageChangeListener pageListener;
    /**
     * Held weakly so this view does not keep the pager alive. It stays null until attachPager gets
     * past its adapter check.
     */
    private WeakReference<BannerPager> pagerRef;

    public BannerPagerNavView(Context context) {
        this(context, null);
    }

    public BannerPagerNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerPagerNavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BannerPagerNavView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        indicators = new SparseArray<>();

        pageListener = new BannerPagerNavView.PageChangeListener();
    }

    /**
     * Gets the current pager adapter and if it's of the correct type, try and get the current
     * item, and if we have one, return the real position on the banner.
     * @return the banner position of the current item, or -1 if there is none */
    private int getCurrentPromoRealPosition() {
        BannerPager pager = pagerRef.get();
        if (pager == null) {
            return -1;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter instanceof PromoPagerAdapter) {
            PromoPagerAdapter pa = (PromoPagerAdapter) adapter;
            PromoItem item = pa.getPromoItem(pager.getCurrentItem());
            if(item != null) {
                return item.getBannerPosition();
            }
        }
        return -1;
    }

    public void attachPager(BannerPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if(adapter == null) { // abort
            return;
        }

        pagerRef = new WeakReference<>(pager);
        // Removing before adding keeps repeated attach calls from registering the same listener
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);

        // get attributes
        Resources res = getResources();
        int indicatorSize = res.getDimensionPixelSize(R.dimen.banner_pager_indicator_size);
        int indicatorMargin = res.getDimensionPixelOffset(R.dimen.activity_horizontal_margin_smaller);

        // remove previous indicators
        removeAllViews();

        // insert indicators in corresponding positions
        int size = adapter.getCount();
        int current = getCurrentPromoRealPosition();
        if (pager.getMode() == PromoPagerAdapter.MODE_LOOP) {
            // In loop mode only half the adapter's count gets dots, so a count of 8 yields 4.
            size = size / 2;
        }
        for (int i = 0; i < size; i++) {
            // A current position of -1 matches no index, so no dot is highlighted or recorded as
            // active.
            boolean active = current == i;
            PageIndicator indicator = new PageIndicator(getContext());
            indicator.setLayoutParams(new LayoutParams(indicatorSize,
                    indicatorSize));
            // Right padding only, which spaces each dot from its right neighbour.
            indicator.setPadding(0, 0, indicatorMargin, 0);
            indicator.setActive(active);

            addView(indicator);
            indicators.append(i, indicator);

            if (active) {
                activeIndicator = indicator;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // pagerRef is null if attachPager never got past its adapter check.
        BannerPager pager = pagerRef != null ? pagerRef.get() : null;
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
    }

    class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Pages whose item is null, or whose banner position has no dot, leave the highlight
            // unchanged.
            BannerPager pager = pagerRef.get();
            if (pager == null) return;
            PagerAdapter adapter = pager.getAdapter();
            if (adapter instanceof PromoPagerAdapter) {
                PromoPagerAdapter pa = (PromoPagerAdapter) adapter;
                PromoItem item = pa.getPromoItem(position);
                if (item != null) {
                    PageIndicator selected = indicators.get(item.getBannerPosition());

                    if(selected != null) {
                        activeIndicator.setActive(false);
                        activeIndicator = selected;
                        activeIndicator.setActive(true);
                    }
                }
            }
        }
    }
}
