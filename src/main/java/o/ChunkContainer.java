/*
 * Parses the body of a RIFF list into child chunks. Each child header is two little-endian ints,
 * type then size. The reader's limit is narrowed to that child before the child is parsed, either
 * recursively for a nested list or by parseChild for known types. Unknown types are skipped, and
 * the last stream header's type is carried forward so a following format chunk can be parsed.
 * findChild then looks up a direct child by its exact class.
 */
package o;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

/**
 * A chunk that holds a list of child chunks.
 */
final class ChunkContainer implements RiffChunk {
    private final int id;
    public final ImmutableList<RiffChunk> children;

    public static ChunkContainer parse(int id, ByteReader source)  {
        ImmutableList.Builder<RiffChunk> builder = new ImmutableList.Builder<>();
        // The list's own limit is saved once and restored after each child.
        int limit = source.limit();
        // -2 is what parseChild receives until a stream header has been seen.
        int lastChildType = -2;
        // A child needs its 8-byte header plus body. A negative size, or one larger than what
        // remains, ends the loop and keeps the children parsed so far.
        while (source.bytesLeft() > 8) {
            int childType = source.readLittleEndianInt();
            int childSize = source.readLittleEndianInt();
            if (childSize < 0 || childSize > source.bytesLeft()) {
                break;
            }
            // Example: after the header the position is 20 and childSize is 100, so limit2 is 120.
            // The child cannot read past 120, and the next header is read at 120 however much the
            // child consumed.
            int limit2 = source.getPosition() + childSize;
            source.setLimit(limit2);
            // 1414744396 marks a nested list chunk
            RiffChunk child = childType == 1414744396 ? ChunkContainer.parse(source.readLittleEndianInt(), source) : parseChild(childType, lastChildType, source);
            if (child != null) {
                // a stream header's type is needed to parse the format chunk that follows it
                if (child.getType() == 1752331379) {
                    lastChildType = ((StreamHeaderChunk) child).getStreamType();
                }
                builder.add(child);
            }
            source.setPosition(limit2);
            source.setLimit(limit);
        }
        return new ChunkContainer(id, builder.build());
    }

    private ChunkContainer(int id, ImmutableList<RiffChunk> children) {
        this.id = id;
        this.children = children;
    }

    @Override
    public int getType() {
        return this.id;
    }

    public <T extends RiffChunk> T findChild(Class<T> childType) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            RiffChunk child = (RiffChunk) it.next();
            // Uses an exact class match, so subclasses of childType do not match. The first
            // matching direct child wins, and null means no match.
            if (child.getClass() == childType) {
                return (T)child;
            }
        }
        return null;
    }

    private static RiffChunk parseChild(int childType, int requiredAtomType, ByteReader source)  {
        switch (childType) {
            case 1751742049:
                return MainHeaderChunk.parse(source);
            case 1718776947:
                return FormatChunk.parse(requiredAtomType, source);
            case 1752331379:
                return StreamHeaderChunk.parse(source);
            case 1852994675:
                return NameChunk.parse(source);
            default:
                return null;
        }
    }
}
