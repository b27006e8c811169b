package o;

public class MotionHelper {

    public void apply(float f, float f2, float f3, LocationCompat$Api18Impl locationCompat$Api18Impl) {
        // The base version passes only f on, with 0.0f as the second argument.
        locationCompat$Api18Impl.values(f, 0.0f);
    }

    boolean isPaused() {
        return false;
    }
}
