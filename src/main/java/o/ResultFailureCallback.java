package o;

/**
 * Callback interface for receiving a result or a failure.
 */
public interface ResultFailureCallback {

    /**
     * Called with a result.
     *
     * @param result The result.
     */
    void onResult(Object result);


    /**
     * Called on failure.
     *
     * @param errorResult An object that describes the failure.
     */
    void onFailure(Object errorResult);
}
