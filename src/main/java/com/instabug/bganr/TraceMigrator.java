/*
 * Turns a text thread dump into a migration result. The stream is read line by line, blank lines
 * are dropped, each remaining line is mapped to a thread block, and the blocks are fed in order to
 * a MigrationBuilder, which applies the thread and frame limits and builds the Pair. When limits
 * are not passed, parse$default fills them from the threading limits provider.
 */
package com.instabug.bganr;

import com.instabug.commons.di.CommonsLocator;

import java.io.InputStream;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

import org.json.JSONException;

public final class TraceMigrator {

    public final Pair parseWithDefaultLimits(InputStream inputStream, String message, String exception) throws JSONException {
        Intrinsics.checkNotNullParameter(inputStream, "traceStream");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Mask 24 is 8 | 16, so both limits come from the provider and the 0, 0 placeholders are
        // replaced.
        return parse$default(this, inputStream, message, exception, 0, 0, 24, null);
    }

    public static /* synthetic */ Pair parse$default(TraceMigrator traceMigrator, InputStream inputStream, String message, String exception, int maxThreads, int maxFrames, int defaultsMask, Object marker) throws JSONException {
        // Bit 8 selects the default thread limit, from a() on the provider, and bit 16 the default
        // frame limit, from b().
        if ((defaultsMask & 8) != 0) {
            maxThreads = CommonsLocator.getThreadingLimitsProvider().a();
        }
        int threadsLimit = maxThreads;
        if ((defaultsMask & 16) != 0) {
            maxFrames = CommonsLocator.getThreadingLimitsProvider().b();
        }
        return traceMigrator.parse(inputStream, message, exception, threadsLimit, maxFrames);
    }

    public final Pair parse(InputStream inputStream, String message, String exception, int maxThreads, int maxFrames) throws JSONException {
        InputStream traceStream = inputStream;
        Intrinsics.checkNotNullParameter(traceStream, "traceStream");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");

        MigrationBuilder builder = new MigrationBuilder(maxThreads, maxFrames, message, exception);

        // The sequence is lazy, so the stream is read as the iterator advances. It is not closed
        // here, and the caller keeps ownership of it.
        Iterator it = SequencesKt.map(
                SequencesKt.filterNot(new ThreadDumpReader().readThreadDump(traceStream), BlankLinePredicate.INSTANCE::isBlankLine),
                RecordFactory.INSTANCE::createRecord).iterator();
        while (it.hasNext()) {
            ThreadBlock block = (ThreadBlock) it.next();
            builder.add(block);
        }
        return builder.build();
    }
}
