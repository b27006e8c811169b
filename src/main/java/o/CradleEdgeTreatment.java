/*
 * Draws a Material shape edge with a cradle cut around a center point: a straight run, a corner
 * arc, a cup made of one arc or two arcs joined by a line, a second corner arc, then a straight
 * run to the end. All settings are mutable fields read on each getEdgePath call. Interpolation
 * scales the corner radius and blends the vertical offset toward the cradle radius.
 */
package o;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {
    private float bottomHeight;
    private float rotationOffset;

    private float cradleVerticalOffset;

    private float width;
    private float radius;
    /**
     * The value -1 selects the single symmetric cup arc in getEdgePath. Other values draw the
     * split cup unless twice the angle is within 0.1 of bottomHeight.
     */
    private float angle = -1;

    public CradleEdgeTreatment(
            float width,
            float radius,
            float cradleVerticalOffset) {
        this.width = width;
        this.radius = radius;
        this.setCradleVerticalOffset(cradleVerticalOffset);
        this.rotationOffset = 0;
    }

    /**
     * Builds the edge up to {@code length}, cutting a cradle around {@code center}.
     */
    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath pathBuilder) {
        float bottomHeight = this.bottomHeight;
        if (bottomHeight == 0) {
            pathBuilder.lineTo(length, 0);
            return;
        }

        // For example, width 10 and bottomHeight 8 give a cradle radius of (20 + 8) / 2 = 14.
        float cradleRadius = (2 * this.width + bottomHeight) / 2;

        // the radius and the offsets scale with the interpolation.
        float radius = interpolation * this.radius;
        float middle = center + this.rotationOffset;
        // At interpolation 1 the offset is the configured vertical offset. At 0 it equals the
        // cradle radius, which the next check turns into a straight edge.
        float offset = this.cradleVerticalOffset * interpolation + (1 - interpolation) * cradleRadius;
        if (offset / cradleRadius >= 1) {
            pathBuilder.lineTo(length, 0);
            return;
        }
        float admittedRotationOffset = this.angle * interpolation;
        boolean fixedRotationOffset = this.angle == -1 || Math.abs(this.angle * 2 - bottomHeight) < 0.1f;
        float extraAngle = fixedRotationOffset ? 0 : 1.75F;
        offset = fixedRotationOffset ? offset : 0;
        float outerLength = cradleRadius + radius;
        float shortLength = offset + radius;
        // The check above keeps offset below a positive cradleRadius, so outerLength exceeds
        // shortLength and the root is real. With radius 4, offset 0 and cradle radius 14, it is
        // sqrt(18*18 - 4*4) ≈ 17.55.
        float short_length = (float) Math.sqrt(outerLength * outerLength - shortLength * shortLength);
        float len1 = middle - short_length;
        float len2 = middle + short_length;
        float angle = (float) Math.toDegrees(Math.atan(short_length / shortLength));
        // Continuing the example, atan(17.55 / 4) ≈ 77.2 degrees, so begin ≈ 12.8. The cup arc
        // then starts at 167.2 degrees with a sweep of about -154.4.
        float begin = 90 - angle + extraAngle;
        pathBuilder.lineTo(len1, 0);

        // The rounded corner arcs.
        pathBuilder.addArc(len1 - radius, 0, len1 + radius, radius * 2, 270, angle);

        // The cup arc
        if (fixedRotationOffset) {
            pathBuilder.addArc(middle - cradleRadius, -cradleRadius - offset, middle + cradleRadius, cradleRadius - offset, 180 - begin, 2 * begin - 180);
        } else {
            float rotateWidth = admittedRotationOffset * 2;
            pathBuilder.addArc(middle - cradleRadius, -(admittedRotationOffset + this.width), middle - cradleRadius + (this.width + rotateWidth),
                    admittedRotationOffset + this.width, 180 - begin, (2 * begin - 180) / 2);
            pathBuilder.lineTo(middle + cradleRadius - (this.width / 2 + admittedRotationOffset), this.width + admittedRotationOffset);
            pathBuilder.addArc(middle + cradleRadius - (rotateWidth + this.width), -(admittedRotationOffset + this.width)
                    , middle + cradleRadius, admittedRotationOffset + this.width, 90, begin - 90);
        }

        // The rounded corner arcs.
        pathBuilder.addArc(len2 - radius, 0, len2 + radius, radius * 2, 270 - angle, angle);

        pathBuilder.lineTo(length, 0);
    }

    public float getBottomHeight() {
        return bottomHeight;
    }

    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    public void setRotationOffset(float rotationOffset) {
        this.rotationOffset = rotationOffset;
    }

    public float getRotationOffset() {
        return this.rotationOffset;
    }


    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    /**
     * Zero is accepted. The constructor also goes through this check, so a negative offset fails
     * at construction too.
     */
    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
