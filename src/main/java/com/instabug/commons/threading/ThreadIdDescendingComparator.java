package com.instabug.commons.threading;

import java.util.Comparator;

import o.doLoaderDestroy;

public final class ThreadIdDescendingComparator implements Comparator<Thread> {
    @Override
    public final int compare(Thread thread, Thread thread2) {
        // Arguments are swapped relative to the ascending comparator, which reverses the order.
        return doLoaderDestroy.InstrumentAction(thread2.getId(), thread.getId());
    }
}
