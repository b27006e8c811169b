/*
 * Lets callers send sample data to a TrackOutput through static calls, either by reading from a
 * DataReader or by copying from a ParsableByteArray.
 */
package o;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

// Static forwarders to the handler's interface methods.
public final class DecoratedHintHelper {
    /**
     * Returns whatever the handler's sampleData returns. In ExoPlayer that is the number of bytes
     * appended, and z is its allow-end-of-input flag.
     */
    public static int invoke(TrackOutput handler, DataReader source, int i, boolean z) throws IOException {
        return handler.sampleData(source, i, z);
    }

    public static void apply(TrackOutput handler, ParsableByteArray target, int i) {
        handler.sampleData(target, i);
    }
}
