/*
 * Appends an arc to a Path in the coordinate space of a given transform. The path is mapped into
 * that space, the arc is added there, and the path is mapped back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ShapePathStep {
   /**
    * Shared by every instance and overwritten on each applyToPath call.
    */
   public static final RectF scratchRect = new RectF();
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public float startAngle;
   public float sweepAngle;

   public ArcShape(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final void applyToPath(Matrix transform, Path path) {
      Matrix inverse = this.matrix;
      transform.invert(inverse);
      path.transform(inverse);
      RectF bounds = scratchRect;
      bounds.set(this.left, this.top, this.right, this.bottom);
      // With forceMoveTo false, a line joins the path's last point to the arc start.
      path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
      path.transform(transform);
   }
}
