package app;

/** Device orientation updates (the rotation matrix and the roll angle) and their listener. */
public final class DeviceOrientation {

    private DeviceOrientation() {
    }

    public interface Listener {
        void onOrientationChanged(float[] matrix, float angle);
    }
}
