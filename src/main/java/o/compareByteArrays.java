package o;

/**
 * Lifecycle callbacks that compare forwards to every registered wrapper.
 */
public interface compareByteArrays {
    void onStart();

    void onStop();

    void onDestroy();
}
