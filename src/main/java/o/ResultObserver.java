package o;

/**
 * A lifecycle observer that also defines the callback for verification results.
 */
public interface ResultObserver extends StateObserver {

    public interface ResultCallback {
        void onResult(boolean isVerified);
    }
}
