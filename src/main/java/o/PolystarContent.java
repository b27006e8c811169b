/*
 * Builds an animated star or polygon outline as an Android Path from keyframe animations for point
 * count, position, rotation, radii and roundness. The constructor registers each animation and
 * listens to it; it does so for inner radius and roundness only when the shape is a star. Any
 * update clears the cached path and asks the drawable to redraw. getPath rebuilds lazily: it draws
 * the shape around the origin, offsets it by the animated position, and passes it to a PathMerger
 * that setContents has loaded with simultaneous trim paths.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent implements ShapeContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    private final boolean hidden;
    /**
     * Null for polygons; only the STAR branch of getPath reaches buildStar, which reads it
     * directly.
     */
    private final BaseKeyframeAnimation<?, Float> innerRadius;
    private final BaseKeyframeAnimation<?, Float> innerRoundness;
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, Float> outerRadius;
    private final BaseKeyframeAnimation<?, Float> outerRoundness;
    private final boolean reversed;

    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<?, Float> points;
    private final BaseKeyframeAnimation<?, Float> rotation;
    private final String shapeName;
    private final PolystarShape.Type starType;

    private final Path path = new Path();
    private final PathMerger pathMerger = new PathMerger();

    private boolean valid;

    public PolystarContent(LottieDrawable lottieDrawable, AnimationRegistry registry, PolystarShape polystarShape) {
        this.drawable = lottieDrawable;
        this.shapeName = polystarShape.$values();
        this.starType = polystarShape.HaptikSDK$a();
        this.hidden = polystarShape.HaptikSDK$e();
        this.reversed = polystarShape.HaptikSDK$b();
        this.points = polystarShape.ah$a().values();
        this.position = polystarShape.ag$a().values();
        this.rotation = polystarShape.ah$b().values();
        this.outerRadius = polystarShape.valueOf().values();
        this.outerRoundness = polystarShape.Instrument().values();
        // Only stars have inner radius and roundness, so polygons keep both null and skip
        // registering or listening to them below.
        if (this.starType == PolystarShape.Type.STAR) {
            this.innerRadius = polystarShape.values().values();
            this.innerRoundness = polystarShape.InstrumentAction().values();
        } else {
            this.innerRadius = null;
            this.innerRoundness = null;
        }
        registry.addAnimation(this.points);
        registry.addAnimation(this.position);
        registry.addAnimation(this.rotation);
        registry.addAnimation(this.outerRadius);
        registry.addAnimation(this.outerRoundness);
        if (this.starType == PolystarShape.Type.STAR) {
            registry.addAnimation(this.innerRadius);
            registry.addAnimation(this.innerRoundness);
        }
        this.points.addUpdateListener(this);
        this.position.addUpdateListener(this);
        this.rotation.addUpdateListener(this);
        this.outerRadius.addUpdateListener(this);
        this.outerRoundness.addUpdateListener(this);
        if (this.starType == PolystarShape.Type.STAR) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        this.valid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only trim paths of type SIMULTANEOUSLY are kept, and contentsAfter is ignored. Listening
        // to those trim paths makes their changes invalidate the cached path too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (!(content instanceof TrimPathContent)) continue;
            TrimPathContent trimPathContent = (TrimPathContent)content;
            if (trimPathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                this.pathMerger.addTrimPath(trimPathContent);
                trimPathContent.addUpdateListener(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.valid) {
            return this.path;
        }
        // Reset comes before any early return, so a hidden shape yields an empty path.
        this.path.reset();
        if (this.hidden) {
            this.valid = true;
            return this.path;
        }
        switch (this.starType) {
            case STAR: {
                this.buildStar();
                break;
            }
            case POLYGON: {
                this.buildPolygon();
            }
        }
        this.path.close();
        // The finished path goes to pathMerger, which holds the trim paths collected by
        // setContents.
        this.pathMerger.addPath(this.path);
        this.valid = true;
        return this.path;
    }

    @Override
    public String getName() {
        return this.shapeName;
    }

    /**
     * Walks around the centre, alternating outer and inner vertices half a point apart. With 5
     * points and no rotation, anglePerPoint is 2π/5 (72 degrees) and the first vertex is on the
     * outer radius at -90 degrees. The loop then emits ceil(5)*2 = 10 vertices 36 degrees apart,
     * inner first, ending on the starting outer vertex at 270 degrees.
     */
    private void buildStar() {
        double currentAngle;
        float pointsFloat = this.points.getValue().floatValue();
        // Rotation is in degrees. Subtracting 90 puts an unrotated first vertex straight above the
        // centre on Android's downward y axis.
        double d = this.rotation == null ? 0.0 : (double)this.rotation.getValue().floatValue();
        double startAngle = d - 90.0;
        startAngle = Math.toRadians(startAngle);
        float anglePerPoint = (float)(6.283185307179586 / (double)pointsFloat);
        // A reversed shape steps through negative angles, emitting its vertices in the opposite
        // order.
        if (this.reversed) {
            anglePerPoint *= -1.0f;
        }
        float partialPointAmount = anglePerPoint / 2.0f;
        float partialPointRadius = 0.0f;
        // Fractional part of the point count: 5.5 points gives 0.5, so the star gets one partial
        // point.
        float fractionalPoints = pointsFloat - (float)((int)pointsFloat);
        boolean hasPartialPoint = fractionalPoints != 0.0f;
        if (hasPartialPoint) {
            // Shifts the start forward by (1 - fraction) half-steps; for 5.5 points this is 0.5 *
            // 36 = 18 degrees.
            currentAngle = startAngle += (double) ((1.0f - fractionalPoints) * partialPointAmount);
        } else {
            currentAngle = startAngle;
        }
        float outerRadius = this.outerRadius.getValue().floatValue();
        float innerRadius = this.innerRadius.getValue().floatValue();
        // Roundness is stored as a percentage and divided by 100; a null animation counts as no
        // rounding.
        float innerRoundedness = this.innerRoundness != null ? this.innerRoundness.getValue().floatValue() / 100.0f : 0.0f;
        float outerRoundedness = this.outerRoundness != null ? this.outerRoundness.getValue().floatValue() / 100.0f : 0.0f;
        float x;
        float y;
        // A fractional point count starts with a partially grown point.
        if (hasPartialPoint) {
            // The partial point's tip is interpolated between the radii by the fraction, so inner
            // 50, outer 100 and 5.5 points put it at 75.
            partialPointRadius = innerRadius + (outerRadius - innerRadius) * fractionalPoints;
            x = (float)((double)partialPointRadius * Math.cos(currentAngle));
            y = (float)((double)partialPointRadius * Math.sin(currentAngle));
            this.path.moveTo(x, y);
            // Advances only a fractional half-step before the regular loop: 72 * 0.5 / 2 = 18
            // degrees in the 5.5 example.
            currentAngle += (double) (anglePerPoint * fractionalPoints / 2.0f);
        } else {
            x = (float)((double)outerRadius * Math.cos(currentAngle));
            y = (float)((double)outerRadius * Math.sin(currentAngle));
            this.path.moveTo(x, y);
            currentAngle += partialPointAmount;
        }
        // Two vertices per point, with a partial point counted as whole, so 5.5 points give 12
        // vertices.
        double numPoints = Math.ceil(pointsFloat) * 2.0;
        // Starts false, so the first vertex drawn lies on the inner radius and the radius
        // alternates from there.
        boolean longSegment = false;
        int i = 0;
        do {
            if (!((double)i < numPoints)) break;
            float radius = longSegment ? outerRadius : innerRadius;
            // With a partial point, the step before the last vertex shrinks to the fractional
            // half-step, and the last vertex uses partialPointRadius instead of the outer radius.
            // These tail rules test whether partialPointRadius is nonzero, not hasPartialPoint.
            float dTheta = partialPointRadius != 0.0f && (double)i == numPoints - 2.0 ? anglePerPoint * fractionalPoints / 2.0f : partialPointAmount;
            if (partialPointRadius != 0.0f && (double)i == numPoints - 1.0) {
                radius = partialPointRadius;
            }
            float nextX = (float)((double)radius * Math.cos(currentAngle));
            float nextY = (float)((double)radius * Math.sin(currentAngle));
            if (innerRoundedness == 0.0f && outerRoundedness == 0.0f) {
                this.path.lineTo(nextX, nextY);
            } else {
                // Each control point runs along a vertex's radius direction turned back by a
                // quarter turn (π/2), with length radius times roundedness times 0.47829.
                float cp1Theta = (float)(Math.atan2(y, x) - 1.5707963267948966);
                float cp1Dx = (float)Math.cos(cp1Theta);
                float cp1Dy = (float)Math.sin(cp1Theta);
                double d2 = (float)(Math.atan2(nextY, nextX) - 1.5707963267948966);
                float cp2Dx = (float)Math.cos(d2);
                float cp2Dy = (float)Math.sin(d2);
                // cp1 takes the radius and roundedness of the current vertex, and cp2 those of the
                // next one. When longSegment is false, the current vertex is outer and the next is
                // inner.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;
                float cp1x = cp1Radius * cp1Roundedness * 0.47829f * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * 0.47829f * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * 0.47829f * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * 0.47829f * cp2Dy;
                // The handle leaving the partial starting point and the handle entering the final
                // partial point are both scaled by the fraction, matching that point's reduced
                // size.
                if (hasPartialPoint) {
                    if (i == 0) {
                        cp1x *= fractionalPoints;
                        cp1y *= fractionalPoints;
                    } else if ((double)i == numPoints - 1.0) {
                        cp2x *= fractionalPoints;
                        cp2y *= fractionalPoints;
                    }
                }
                // For an increasing angle, the turned-back direction points against travel.
                // Subtracting cp1 puts the first handle ahead of the current vertex, and adding
                // cp2 puts the second handle behind the next one.
                this.path.cubicTo(x - cp1x, y - cp1y, nextX + cp2x, nextY + cp2y, nextX, nextY);
            }
            x = nextX;
            y = nextY;
            currentAngle += (double)dTheta;
            longSegment = !longSegment;
            ++i;
        } while (true);
        // The star is drawn around the origin and only then shifted by the animated position.
        PointF position = this.position.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
    }

    private void buildPolygon() {
        // The side count is floored, so 5.7 points draws a pentagon and polygons never get a
        // partial point.
        int points = (int)Math.floor(this.points.getValue().floatValue());
        double rotation = this.rotation == null ? 0.0 : (double)this.rotation.getValue().floatValue();
        double startAngle = rotation - 90.0;
        startAngle = Math.toRadians(startAngle);
        float roundedness = this.outerRoundness.getValue().floatValue() / 100.0f;
        float radius = this.outerRadius.getValue().floatValue();
        float x = (float)((double)radius * Math.cos(startAngle));
        float y = (float)((double)radius * Math.sin(startAngle));
        this.path.moveTo(x, y);
        // Starting one side ahead of the first vertex, the loop emits one vertex per side. With 4
        // points and no rotation they fall at 0, 90, 180 and 270 degrees, so the last vertex
        // returns to the starting one.
        double currentAngle = startAngle + (double)((float)(6.283185307179586 / (double)points));
        for (int i = 0; i < Math.ceil(points); ++i) {
            float nextX = (float)((double)radius * Math.cos(currentAngle));
            float nextY = (float)((double)radius * Math.sin(currentAngle));
            // Rounded sides use the same turned-back handles as buildStar, with a handle length of
            // radius times roundedness times 0.25.
            if (roundedness != 0.0f) {
                float cp1Theta = (float)(Math.atan2(y, x) - 1.5707963267948966);
                float cp1Dx = (float)Math.cos(cp1Theta);
                float cp1Dy = (float)Math.sin(cp1Theta);
                double cp2Theta = (float)(Math.atan2(nextY, nextX) - 1.5707963267948966);
                float cp2Dx = (float)Math.cos(cp2Theta);
                float cp2Dy = (float)Math.sin(cp2Theta);
                float cp1x = radius * roundedness * 0.25f * cp1Dx;
                float cp1y = radius * roundedness * 0.25f * cp1Dy;
                float cp2x = radius * roundedness * 0.25f * cp2Dx;
                float cp2y = radius * roundedness * 0.25f * cp2Dy;
                this.path.cubicTo(x - cp1x, y - cp1y, nextX + cp2x, nextY + cp2y, nextX, nextY);
            } else {
                this.path.lineTo(nextX, nextY);
            }
            currentAngle += (double)((float)(6.283185307179586 / (double)points));
            x = nextX;
            y = nextY;
        }
        PointF position = this.position.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathResolver.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        // Callbacks for inner radius and inner roundedness attach only when those animations
        // exist, that is, for stars. Any other unmatched property is ignored. The casts are
        // unchecked, so the callback's type must match the property.
        if (property == AnimatableProperty.POLYSTAR_POINTS) {
            this.points.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == AnimatableProperty.POLYSTAR_ROTATION) {
            this.rotation.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == AnimatableProperty.POLYSTAR_POSITION) {
            this.position.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == AnimatableProperty.POLYSTAR_INNER_RADIUS && this.innerRadius != null) {
            this.innerRadius.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == AnimatableProperty.POLYSTAR_OUTER_RADIUS) {
            this.outerRadius.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == AnimatableProperty.POLYSTAR_INNER_ROUNDEDNESS && this.innerRoundness != null) {
            this.innerRoundness.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == AnimatableProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            this.outerRoundness.setValueCallback((ValueCallback<Float>) callback);
        }
    }
}
