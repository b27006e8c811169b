/*
 * Draws a triangular scatter-chart marker into a reused Path, centered on the given point, with
 * width and height both equal to the shape size. When the size is positive, the outline also gets
 * an inner triangle inset by half the hole border width and traced in the opposite direction,
 * which cuts a hole in the fill. That inner triangle is then filled separately in the hole color.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class TriangleDrawer implements ShapeRenderer {

    protected Path path;

    public TriangleDrawer() {
        path = new Path();
    }

    @Override
    public void renderShape(Canvas c, ScatterShapeDataSet style, float centerX, float centerY, Paint paint) {

        float triangleHeight = style.getShapeSize();
        // Hole radius is converted from dp to pixels and doubled, so the border takes up twice the
        // radius.
        float triangleBorderWidth = ChartUtils.convertDpToPixel(style.getHoleRadius()) * 2;
        int triangleBorderColor = style.getHoleColor();
        // Depends only on the shape size, not on the hole radius.
        boolean drawHole = triangleHeight > 0;

        paint.setStyle(Paint.Style.FILL);

        float widthHalf = triangleHeight / 2f;
        float fullHeightHalf = triangleHeight / 2f;
        // Example: size 20 and border 8 give inset 6, so the inner triangle spans x from centerX-4
        // to centerX+4, with its base at centerY+4 and its apex at centerY-4.
        float innerRadiusHalf = (triangleHeight - triangleBorderWidth) / 2f;

        Path tempPath = path;
        tempPath.reset();

        // Draw the outer triangle
        tempPath.moveTo(centerX, centerY - fullHeightHalf);
        tempPath.lineTo(centerX + widthHalf, centerY + fullHeightHalf);
        tempPath.lineTo(centerX - widthHalf, centerY + fullHeightHalf);


        // Draw the hole
        if (drawHole) {
            // Closes the outer triangle explicitly before starting the inner subpath.
            tempPath.lineTo(centerX, centerY - fullHeightHalf);


            tempPath.moveTo(centerX - widthHalf + innerRadiusHalf, centerY + fullHeightHalf - innerRadiusHalf);
            tempPath.lineTo(centerX + widthHalf - innerRadiusHalf, centerY + fullHeightHalf - innerRadiusHalf);
            tempPath.lineTo(centerX, (centerY - fullHeightHalf) + innerRadiusHalf);
            tempPath.lineTo(centerX - widthHalf + innerRadiusHalf, centerY + fullHeightHalf - innerRadiusHalf);
        }

        tempPath.close();
        c.drawPath(tempPath, paint);

        // Fill the hole with the border color; 1122867 (0x112233) means no color
        tempPath.reset();
        if (drawHole && triangleBorderColor != 1122867) {

            // Changes the caller's paint color, which stays set after this method returns.
            paint.setColor(triangleBorderColor);

            tempPath.moveTo(centerX, (centerY - fullHeightHalf) + innerRadiusHalf);
            tempPath.lineTo(centerX + widthHalf - innerRadiusHalf, centerY + fullHeightHalf - innerRadiusHalf);
            tempPath.lineTo(centerX - widthHalf + innerRadiusHalf, centerY + fullHeightHalf - innerRadiusHalf);
            tempPath.close();

            c.drawPath(tempPath, paint);
            tempPath.reset();
        }
    }
}
