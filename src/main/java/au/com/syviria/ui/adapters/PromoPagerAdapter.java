package au.com.syviria.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import au.com.syviria.domain.models.IWeightedOffer;
import au.com.syviria.domain.models.Promotion;
import au.com.syviria.domain.models.Voucher;
import au.com.syviria.ui.views.offers.PromoItem;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerPager: one image per offer or promotion. With more than one banner the adapter
 * loops (mode 1): the banners appear twice, and a page of the second copy has a real position in
 * the first copy that the pager jumps back to.
 */
public class PromoPagerAdapter extends PagerAdapter {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_LOOP = 1;

    private final Context context;
    private final List<PromoItem> items = new ArrayList<>();
    private final int bannerCount;
    private final int mode;

    public PromoPagerAdapter(Context context, List<? extends IWeightedOffer> offers) {
        this.context = context;
        bannerCount = offers.size();
        mode = bannerCount > 1 ? MODE_LOOP : MODE_SINGLE;
        int copies = mode == MODE_LOOP ? 2 : 1;
        for (int copy = 0; copy < copies; copy++) {
            for (int i = 0; i < bannerCount; i++) {
                items.add(new PromoItem(offers.get(i), i));
            }
        }
    }

    public int getMode() {
        return mode;
    }

    /** Null outside the pages. */
    public PromoItem getPromoItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** The same banner in the first copy for a page of the second copy; -1 for any other page. */
    public int getRealPosition(int position) {
        if (mode == MODE_LOOP && position >= bannerCount && position < items.size()) {
            return position - bannerCount;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        IWeightedOffer offer = items.get(position).getOffer();
        String url = null;
        if (offer instanceof Voucher) {
            url = ((Voucher) offer).getOfferImageUrl();
        } else if (offer instanceof Promotion) {
            url = ((Promotion) offer).getImageUrl();
        }
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).into(imageView);
        }
        imageView.setContentDescription(offer.getTitle());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
