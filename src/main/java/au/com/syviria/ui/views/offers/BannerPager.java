/*
 * Runs a ViewPager of promotion banners that can advance itself every 6 seconds and scrolls
 * between pages in a fixed 250 ms. The constructor swaps the pager's internal scroller by
 * reflection. It also creates a handler that moves one page forward per message until the last
 * page. startAutoScroll and stopAutoScroll start and cancel that message chain, and
 * trackOfferClick sends analytics for the offer behind a page.
 */
package au.com.syviria.ui.views.offers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import au.com.syviria.domain.models.IWeightedOffer;
import au.com.syviria.domain.models.Promotion;
import au.com.syviria.domain.models.Voucher;
import au.com.syviria.util.AnalyticsTracker;
import au.com.syviria.ui.adapters.PromoPagerAdapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BannerPager extends ViewPager {
    private Handler handler;

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replace the pager's scroller with one using a fixed duration
        try {
            // Reflection on the private field. If it fails, the error is logged and the pager
            // keeps its default scroller and timing.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            BannerScroller scroller = new BannerScroller(getContext(), new LinearInterpolator());
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (NoSuchFieldException|IllegalStateException|IllegalAccessException e) {
            Log.e("BannerViewPager", "Error Initializing Pager", e);
        }
        // The handler holds the pager only weakly, so pending delayed messages do not keep a
        // discarded pager alive.
        handler = new PageAdvanceHandler(new WeakReference<ViewPager>(this));
        addOnPageChangeListener(new NavPagerListener(this));
    }

    static class PageAdvanceHandler extends Handler {
        private final WeakReference<ViewPager> pagerRef;

        PageAdvanceHandler(WeakReference<ViewPager> pagerRef) {
            this.pagerRef = pagerRef;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message 7 is handled. Each one schedules the next only after advancing, so the
            // chain stops on the last page instead of wrapping around.
            if (msg.what == 7) {
                ViewPager vp = pagerRef.get();
                if (vp != null) {
                    int current = vp.getCurrentItem();
                    int next = current + 1;
                    if (next < vp.getAdapter().getCount()) {
                        vp.setCurrentItem(next, true);
                        sendEmptyMessageDelayed(7, 6000L);
                    }
                }
            }
        }
    }

    /**
     * The adapter is cast to PromoPagerAdapter, so it must be of that type. Offers that are
     * neither vouchers nor promotions are not tracked.
     */
    final void trackOfferClick(int position) {
        int promoType;
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            PromoItem item = ((PromoPagerAdapter) adapter).getPromoItem(position);
            IWeightedOffer offer = item.getOffer();

            if (offer instanceof Voucher) {
                Voucher voucher = (Voucher) offer;
                promoType = AnalyticsTracker.TYPE_OFFER;
                AnalyticsTracker.getInstance().trackVmob(voucher.getVmobIdentifier(), null, null, promoType);
            } else if (offer instanceof Promotion) {
                Promotion promo = (Promotion) offer;
                promoType = AnalyticsTracker.TYPE_ADVERTISEMENT;
                AnalyticsTracker.getInstance().trackVmob( promo.getVmobIdentifier(), null, null, promoType);
            }
        }
    }

    public void resetToRealPosition() {
        if (getAdapter() instanceof PromoPagerAdapter) {
            // Jumps without animation to the position the adapter reports; a negative result
            // leaves the page unchanged.
            int current = ((PromoPagerAdapter)getAdapter()).getRealPosition(getCurrentItem());
            if(current > -1) {
                setCurrentItem(current, false);
            }
        }
    }

    class BannerScroller extends Scroller {
        public BannerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Both overloads ignore any requested duration and use 250 ms, so every scroll started
            // through this scroller takes the same time.
            super.startScroll(startX, startY, dx, dy, 250);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 250);
        }
    }

    public void startAutoScroll() {
        // Removing pending messages first keeps a repeated call from running two advance chains at
        // once.
        handler.removeMessages(7);
        handler.sendEmptyMessageDelayed(7, 6000L);
    }

    public int getMode() {
        if (getAdapter() instanceof PromoPagerAdapter) {
            return ((PromoPagerAdapter)getAdapter()).getMode();
        }
        // MODE_SINGLE is returned when the adapter is not a PromoPagerAdapter.
        return PromoPagerAdapter.MODE_SINGLE;
    }

    public void stopAutoScroll() {
        handler.removeMessages(7);
    }
}
