/*
 * Holds the state of one confetti piece: position, velocity and acceleration, size, alpha,
 * lifespan, rotation, friction, paint and shape. The constructor fills all of it. It checks that
 * location, size, shape, acceleration and velocity are not null before storing them. The sizes
 * come from the given ConfettiSize, and currentSize starts equal to initialSize.
 */
package common;

import android.content.res.Resources;
import android.graphics.Paint;

import kotlin.random.Random;

public final class ConfettiBuilder {
    public final boolean fade;
    public Vector2D location;
    public final boolean rotate;
    public final Paint paint;
    public final float baseSize;
    public float currentSize;
    public float emissionRate;
    public int alpha;
    public float initialSize;
    public float randomOffset;
    public Vector2D acceleration;
    public Vector2D velocity;
    public float rotationSpeed;
    public long lifespan;
    public final float friction;
    public final ConfettiShape shape;

    public ConfettiBuilder(Vector2D location, int color, ConfettiSize size, ConfettiShape shape, long lifespan, boolean fade, Vector2D acceleration, Vector2D velocity, boolean randomizeOffset, boolean rotate, float friction) {
        Checks.checkParameter(location, "location");
        Checks.checkParameter(size, "size");
        Checks.checkParameter(shape, "shape");
        Checks.checkParameter(acceleration, "acceleration");
        Checks.checkParameter(velocity, "velocity");
        this.location = location;
        this.shape = shape;
        this.lifespan = lifespan;
        this.fade = fade;
        this.acceleration = acceleration;
        this.velocity = velocity;
        this.rotate = rotate;
        this.friction = friction;
        this.baseSize = size.getBaseSize();
        this.initialSize = size.getInitialSize();
        this.paint = new Paint();
        this.currentSize = this.initialSize;
        this.emissionRate = 60.0f;
        this.alpha = 255;
        // The offset scales with screen density. For example, a density of 2.0 gives 0.58, so
        // randomOffset falls in [0.58, 2.32), because nextFloat is in [0, 1).
        float scaledDensity = Resources.getSystem().getDisplayMetrics().density * 0.29f;
        float spread = (float) 3;
        // Without randomizeOffset, randomOffset keeps the float default of 0.
        if (randomizeOffset) {
            this.randomOffset = (spread * scaledDensity) * Random.Default.nextFloat() + scaledDensity;
        }
        this.paint.setColor(color);
    }
}
