package o;

/**
 * Told each new sample (FpsFrameCallback hands it the frames per second of each frame gap in
 * range); PathDrawer names it too.
 */
public interface SampleObserver {
    void onSample(double value);
}
