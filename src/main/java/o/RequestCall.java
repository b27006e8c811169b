/*
 * Declares a cloneable call for an okhttp3 Request, run by execute returning a CallResult or by
 * enqueue with a callback.
 */
package o;

import java.io.IOException;

import okhttp3.Request;

public interface RequestCall<T> extends Cloneable {
    void cancel();

    RequestCall<T> copy();

    void enqueue(RequestCallback<T> callback);

    CallResult<T> execute() throws IOException;

    boolean isExecuted();

    Request request();
}
