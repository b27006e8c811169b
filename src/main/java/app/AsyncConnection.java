/*
 * Declares a connection whose connect, disconnect, readiness check, start and release steps each
 * complete asynchronously through futures.
 */
package app;

import java.util.concurrent.CompletableFuture;

public interface AsyncConnection {
    SessionInfo getInfo();

    int getState();

    CompletableFuture<Boolean> connectAsync();

    CompletableFuture<Boolean> disconnectAsync();

    CompletableFuture<Boolean> isReadyAsync();

    CompletableFuture<Boolean> startAsync();

    CompletableFuture<Void> releaseAsync();
}
