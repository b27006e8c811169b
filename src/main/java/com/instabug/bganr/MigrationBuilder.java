package com.instabug.bganr;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the thread blocks of one background ANR trace into the report's JSON: the first "main"
 * block becomes the error, and at most maxThreads threads are kept (one place stays free for the
 * main thread until it is seen); terminated threads are only counted.
 */
final class MigrationBuilder {
    private final int maxThreads;
    private final int maxFrames;
    private final String message;
    private final String exception;
    private boolean mainFound;
    private int threadsCount;
    private int terminatedCount;
    private final JSONArray threads = new JSONArray();
    private JSONObject error = new JSONObject();

    MigrationBuilder(int maxThreads, int maxFrames, String message, String exception) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.maxThreads = maxThreads;
        this.maxFrames = maxFrames;
        this.message = message;
        this.exception = exception;
    }

    private boolean isFull() {
        int limit = mainFound ? maxThreads : maxThreads - 1;
        return threads.length() >= limit;
    }

    void add(ThreadBlock block) throws JSONException {
        threadsCount++;
        boolean isMainBlock = block.isMain() && !mainFound;
        if (block.isTerminated() && !isMainBlock) {
            terminatedCount++;
            return;
        }
        if (!isMainBlock && isFull()) {
            return;
        }
        threads.put(block.toJson(!mainFound, maxFrames));
        if (isMainBlock) {
            error = block.toErrorJson(message, exception);
            mainFound = true;
        }
    }

    /**
     * The error JSON (with the dropped and terminated thread counts) and the kept threads.
     */
    Pair build() throws JSONException {
        error.put("droppedThreads", threadsCount - terminatedCount - threads.length());
        error.put("terminatedThreads", terminatedCount);
        return TuplesKt.to(error, threads);
    }
}
