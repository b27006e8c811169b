/*
 * Holds a run of fixed-size blocks in one shared int buffer: init sizes the buffer and offsets
 * array, then process renders every block into its slice and records each slice's start. init must
 * run before process, which reads both arrays.
 */
package o;

final class TileBlocks {
    private int depth;
    int[] buffer;
    int[] offsets;

    // Each block takes 1080 entries of the shared buffer.
    static void init(TileBlocks data, int depth, int count) {
        data.depth = depth;
        data.buffer = new int[(count * 1080)];
        data.offsets = new int[count];
    }

    static void process(TileBlocks data, TileSource tile) {
        int length = data.offsets.length;
        int offset = 0;
        for (int index = 0; index < length; index++) {
            // Offsets are multiples of 1080, so block 2 starts at 2160.
            data.offsets[index] = offset;
            TileRenderer.render(data.depth, data.buffer, offset, tile);
            offset += 1080;
        }
    }
}
