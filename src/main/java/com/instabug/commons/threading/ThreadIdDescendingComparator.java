/*
 * Orders threads by getId() from largest to smallest by swapping the arguments, so ids 3 and 7
 * compare positive.
 */
package com.instabug.commons.threading;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadIdDescendingComparator implements Comparator<Thread> {
    @Override
    public final int compare(Thread thread, Thread thread2) {
        return Intrinsics.compare(thread2.getId(), thread.getId());
    }
}
