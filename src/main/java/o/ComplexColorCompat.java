/*
 * Holds a chart description: its label text, an alignment that defaults to right, a text size of 8
 * dp converted to pixels, and an optional anchor point.
 */
package o;

import android.graphics.Paint;

public class ComplexColorCompat extends ChartComponent {
   private ChartPoint entry;
   private Paint.Align align = Paint.Align.RIGHT;
   private String label = "Description Label";

   public ComplexColorCompat() {
      this.textSize = ChartUtils.convertDpToPixel(8.0F);
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public String getLabel() {
      return this.label;
   }

   public void setEntry(float x, float y) {
      ChartPoint current = this.entry;
      // The point is null until setEntry first runs; after that it is updated in place, so a
      // reference taken from getEntry sees later positions.
      if (current == null) {
         this.entry = ChartPoint.getInstance(x, y);
      } else {
         current.x = x;
         current.y = y;
      }
   }

   public ChartPoint getEntry() {
      return this.entry;
   }

   public Paint.Align getAlign() {
      return this.align;
   }
}
