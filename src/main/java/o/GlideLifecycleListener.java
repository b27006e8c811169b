package o;

/**
 * Lifecycle callbacks that TargetTracker forwards to every registered wrapper.
 */
public interface GlideLifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
