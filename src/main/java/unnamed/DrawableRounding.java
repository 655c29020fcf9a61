/*
 * Wraps Fresco drawables so that rounding and scaling settings take effect. wrapAndApply handles
 * rounding mode 2 by replacing a bitmap, nine-patch or colour drawable with a rounded subclass,
 * and applyRounding handles mode 1 by wrapping any drawable in a RoundedWrapper. Both copy the
 * settings from RoundingParams through applyParams. applyScaleType wraps a drawable in a
 * ScaledDrawable. Each entry point brackets its work with a pair of TraceSection.mark calls.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.generic.RoundingParams;

public abstract class DrawableRounding {

  public static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(0);

  /**
   * The three supported types are matched in order; any other type is logged and returned
   * unchanged, so callers get an unrounded but usable drawable.
   */
  public static Drawable wrapDrawable(Drawable drawable,
      RoundingParams roundingParams, Resources resources) {
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      BitmapRoundedDrawable rounded =
          new BitmapRoundedDrawable(resources, bitmapDrawable.getBitmap(),
              bitmapDrawable.getPaint());
      applyParams(rounded, roundingParams);
      return rounded;
    }
    if (drawable instanceof NinePatchDrawable) {
      NinePatchDrawable npDrawable = (NinePatchDrawable) drawable;
      NinePatchRoundedDrawable rounded = new NinePatchRoundedDrawable(npDrawable);
      applyParams(rounded, roundingParams);
      return rounded;
    }
    if (drawable instanceof ColorDrawable) {
      ColorRoundedDrawable rounded =
          new ColorRoundedDrawable(((ColorDrawable) drawable).getColor());
      applyParams(rounded, roundingParams);
      return rounded;
    }
    FormatLogger.warn("WrappingUtils", "Don't know how to round that drawable: %s", drawable);
    return drawable;
  }

  /**
   * updateState runs last, after every setter, including the preceding reset.
   */
  public static void applyParams(RoundingTarget drawable,
      RoundingParams roundingParams) {
    drawable.reset();
    drawable.setCornerRadii(roundingParams.cornerRadii);
    drawable.setBorder(roundingParams.borderColor, roundingParams.borderWidth);
    drawable.setCircle();
    drawable.setFilterBitmap();
    drawable.setPadding(roundingParams.padding);
    drawable.updateState();
  }

  public static Drawable wrapAndApply(Drawable drawable,
      RoundingParams roundingParams, Resources resources) {
    try {
      TraceSection.mark();
      // Null input or any other mode returns the drawable as is; mode 1 is left to applyRounding.
      if (drawable == null
          || roundingParams == null
          || roundingParams.mode != 2) {
        return drawable;
      }
      // For a holder chain only the innermost drawable is replaced, so the outer drawable object
      // is returned and keeps its identity.
      if (drawable instanceof DrawableParent) {
        DrawableParent parent = (DrawableParent) drawable;
        DrawableHolder current = (DrawableHolder) parent;
        // Walk down to the innermost holder before swapping in the rounded drawable.
        while (true) {
          Drawable currentDrawable = current.getDrawable();
          // A holder that returns itself ends the walk, which prevents looping forever on a
          // self-reference.
          if (currentDrawable == current) {
            break;
          }
          if (!(currentDrawable instanceof DrawableHolder)) {
            break;
          }
          current = (DrawableHolder) currentDrawable;
        }
        // The current child is swapped out for the transparent placeholder, wrapped, and then
        // swapped back in, so the holder holds the placeholder while the wrap is built.
        current.swapDrawable(
            wrapDrawable(current.swapDrawable(TRANSPARENT_DRAWABLE), roundingParams, resources));
        return drawable;
      }
      return wrapDrawable(drawable, roundingParams, resources);
    }
    finally {
      TraceSection.mark();
    }
  }

  public static Drawable applyRounding(Drawable drawable, RoundingParams roundingParams) {
    try {
      TraceSection.mark();
      if (drawable == null
          || roundingParams == null
          || roundingParams.mode != 1) {
        return drawable;
      }
      // Unlike wrapAndApply, this path wraps the whole drawable instead of replacing its innermost
      // content; circle is set after applyParams and is followed by an invalidation.
      RoundedWrapper roundedWrapper = new RoundedWrapper(drawable);
      applyParams(roundedWrapper, roundingParams);
      roundedWrapper.circle = roundingParams.circle;
      roundedWrapper.invalidateSelf();
      return roundedWrapper;
    }
    finally {
      TraceSection.mark();
    }
  }

  public static Drawable applyScaleType(Drawable drawable,
      ScaleType scaleType) {
    TraceSection.mark();
    if (drawable == null || scaleType == null) {
      // The early return also calls mark, so the trace marks stay paired on both paths.
      TraceSection.mark();
      return drawable;
    }
    ScaledDrawable scaledDrawable = new ScaledDrawable(drawable);
    scaledDrawable.focusPoint = null;
    scaledDrawable.underlyingWidth = 0;
    scaledDrawable.underlyingHeight = 0;
    scaledDrawable.tempMatrix = new Matrix();
    scaledDrawable.scaleType = scaleType;
    TraceSection.mark();
    return scaledDrawable;
  }
}
