/*
 * A value listener that does nothing: its constructor discards all three arguments, and accept
 * ignores every value.
 */
package o;

public final class PrecomputedTextListener implements Callbacks.ValueListener {
    public PrecomputedTextListener(DataSources.ByteSource byteSource, ChunkIndex chunkIndex, SeekMap seekMap) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
