package o;

import android.os.SystemClock;

public class ScrollVelocityTracker {
    private int lastX = Integer.MIN_VALUE;
    private int lastY = Integer.MIN_VALUE;
    private float velocityX = 0.0f;
    private float velocityY = 0.0f;
    /**
     * Starting at -11 makes the first update see a gap over 10 ms, so it always reports a change.
     */
    private long lastTime = -11;

    public boolean update(int x, int y) {
        long currentTime = SystemClock.uptimeMillis();
        long timeDelta = currentTime - this.lastTime;
        // Reports a change when over 10 ms have passed or the position moved.
        boolean changed = timeDelta > 10 || this.lastX != x || this.lastY != y;
        // Velocity is in units per millisecond; a zero gap keeps the previous velocity rather than
        // dividing by zero, and the first update (lastTime still -11) has no earlier position.
        if (timeDelta != 0 && this.lastTime != -11) {
            this.velocityX = ((float) (x - this.lastX)) / ((float) timeDelta);
            this.velocityY = ((float) (y - this.lastY)) / ((float) timeDelta);
        }
        this.lastTime = currentTime;
        this.lastX = x;
        this.lastY = y;
        return changed;
    }

    public float getVelocityX() {
        return this.velocityX;
    }

    public float getVelocityY() {
        return this.velocityY;
    }
}
