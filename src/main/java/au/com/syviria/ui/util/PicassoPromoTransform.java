/*
 * Picasso transformation that keeps one horizontal band of a promo image. List and carousel types
 * keep a fixed-height top strip, while the matching detail types drop that same strip and keep
 * what lies below it. transform() stores the chosen offset and height in fields, and key() builds
 * its string from the type and those stored values.
 */
package au.com.syviria.ui.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops the bitmap at a specific y coordinate.
 *
 */
public final class PicassoPromoTransform implements Transformation {
    int offsetY;
    int height;
    Type type;

    public PicassoPromoTransform(Type type) {
        this.type = type;
    }

    @Override
    public String key() {
        return "PicassoPromoTransform-Type" + type + "-Y" + offsetY + "-Height" + height;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int offsetHeight;
        int maxOffsetY;

        switch (type) {
            case LIST:
                // LIST keeps the top 390 pixels and DETAILS starts at 390, so the two split one
                // image at the same line; CAROUSEL and DETAIL_CAROUSEL do the same at 654.
                maxOffsetY = 0;
                offsetHeight = 390;
                break;
            case DETAILS:
                maxOffsetY = 390;
                offsetHeight = 0;
                break;
            case CAROUSEL:
                maxOffsetY = 0;
                offsetHeight = 654;
                break;
            case DETAIL_CAROUSEL:
                maxOffsetY = 654;
                offsetHeight = 0;
                break;
            default:
                maxOffsetY = 0;
                offsetHeight = 0;
                break;
        }

        if (type == Type.LIST || type == Type.CAROUSEL) {
            offsetY = 0;

            // For a 300-pixel-tall LIST image, 390 exceeds the height, so height becomes 300 and
            // the whole image is kept.
            if (offsetHeight <= bitmap.getHeight()) {
                height = offsetHeight;
            } else {
                height = bitmap.getHeight();
            }
        } else if (type == Type.DETAILS || type == Type.DETAIL_CAROUSEL) {
            // For an 800-pixel DETAILS image, offsetY is 390 and height is 410, the part below the
            // cut.
            if (maxOffsetY < bitmap.getHeight()) {
                offsetY = maxOffsetY;
                height = bitmap.getHeight() - offsetY;
            } else {
                // The image is no taller than the cut, so it is kept whole.
                offsetY = 0;
                height = bitmap.getHeight();
            }
        }

        Bitmap result = Bitmap.createBitmap(bitmap, 0, offsetY, bitmap.getWidth(), height);
        // createBitmap can hand back the source itself when the region covers all of it, so the
        // source is recycled only when a new bitmap was made.
        if (result != bitmap) {
            bitmap.recycle();
        }

        return result;
    }

    public enum Type {
        LIST,
        DETAILS,
        CAROUSEL,
        DETAIL_CAROUSEL,
    }
}
