// Stand-in for Firebase Performance Monitoring's StorageUnit (com.google.firebase:firebase-perf,
// not served): the byte-size units the memory gauges convert between (1 KB = 1024 bytes).
package com.google.firebase.perf.util;

public enum StorageUnit {
    BYTES(1L),
    KILOBYTES(1024L),
    MEGABYTES(1024L * 1024L);

    private final long bytes;

    StorageUnit(long bytes) {
        this.bytes = bytes;
    }

    public long toKilobytes(long amount) {
        return amount * bytes / KILOBYTES.bytes;
    }
}
