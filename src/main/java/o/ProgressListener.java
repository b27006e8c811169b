package o;

/**
 * Told by CountingResponseBody, after each read, how many bytes of the body were read so far.
 */
public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
