package app;

/** Told of an error inside the perf events SDK instead of the SDK throwing it. */
public interface SdkErrorListener {
    void onError(Throwable e);
}
