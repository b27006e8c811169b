/*
 * Builds a triangular marker on a Material shape edge from a radius and reports itself as paused.
 */
package o;

import com.google.android.material.shape.ShapePath;

public final class TriangleShape extends MotionHelper {
   private final float radius;

   public TriangleShape(float radius) {
      // The stored radius is slightly smaller than given, for example 10 becomes 9.999.
      this.radius = radius - 0.001F;
   }

   // Draws a pointed marker centred on the edge: left point, apex, right point.
   @Override
   public void apply(float length, float center, float fraction, ShapePath path) {
      float side = (float)((double)this.radius * Math.sqrt(2.0) / (double)2);
      // height = √(r² − side²) works out equal to side, about 7.07 for r = 10.
      float height = (float)Math.sqrt(Math.pow((double)this.radius, 2.0) - Math.pow((double)side, 2.0));
      // The apex y is −(r√2 − r), about −4.14 for r = 10, and the base points lie one height below
      // at about 2.93.
      path.reset(center - side, -((float)((double)this.radius * Math.sqrt(2.0) - (double)this.radius)) + height);
      path.lineTo(center, -((float)((double)this.radius * Math.sqrt(2.0) - (double)this.radius)));
      path.lineTo(center + side, -((float)((double)this.radius * Math.sqrt(2.0) - (double)this.radius)) + height);
   }

   @Override
   boolean isPaused() {
      return true;
   }
}
