/*
 * Named byte blocks form a singly linked chain. writeTo writes each segment as the DiffCursor
 * index of its name, its length and then its bytes. encodedLength walks the chain in the same
 * order.
 */
package o;

/**
 * A named block of bytes; segments are chained through {@code next}.
 */
public class Segment {
    public final String name;
    Segment next;
    byte[] bytes;

    protected Segment(String name) {
        this.name = name;
    }

    protected Part[] getParts() {
        return null;
    }

    public boolean isBinary() {
        return false;
    }

    protected Segment slice(Source in, int offset, int length) {
        Segment out = new Segment(name);
        out.bytes = new byte[length];
        // Copies length bytes from in.data starting at offset; the new segment has no next link.
        System.arraycopy(in.data, offset, out.bytes, 0, length);
        return out;
    }

    final int count() {
        int n = 0;
        // The count includes this segment, so a lone segment gives 1.
        for (Segment s = this; s != null; s = s.next) n++;
        return n;
    }

    protected Chunk toChunk() {
        Chunk c = new Chunk();
        c.data = bytes;
        c.length = bytes.length;
        return c;
    }

    final void writeTo(DiffCursor ctx, Chunk out) {
        for (Segment s = this; s != null; s = s.next) {
            Chunk c = s.toChunk();
            out.writeIndex(ctx.lookup(s.name)).writeLength(c.length);
            out.write(c.data, 0, c.length);
        }
    }

    final int encodedLength(DiffCursor ctx) {
        int n = 0;
        for (Segment s = this; s != null; s = s.next) {
            // Looks up names in the same order as writeTo.
            ctx.lookup(s.name);
            // Each segment adds its byte length plus 6, so segments of 10 and 4 bytes total 26.
            n += s.toChunk().length + 6;
        }
        return n;
    }
}
