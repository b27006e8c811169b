/*
 * Orders threads by getId() from smallest to largest, so Intrinsics.compare gives a negative
 * result for ids 3 and 7.
 */
package com.instabug.commons.threading;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadIdAscendingComparator implements Comparator<Thread> {
    @Override
    public final int compare(Thread thread, Thread thread2) {
        return Intrinsics.compare(thread.getId(), thread2.getId());
    }
}
