package o;

/**
 * A position in a code buffer that branches may refer to before it is known.
 * Forward references are recorded and back-patched once the position is
 * fixed. The node also carries edges to other nodes and a bit set used when
 * walking them.
 */
public class MatchNode {
    /**
     * Offset within the code buffer; meaningful only once NODE_FIXED is set by fixupOffsets.
     */
    int position;
    int flags;
    MatchFrame diagonal;
    /**
     * Number of ints used in bits by pushPair; always even because ints are pushed in pairs.
     */
    private int visitedCount;
    /**
     * Holds the forward-reference pairs from pushPair, and holds the bit set once HAS_BITS is set.
     */
    private int[] bits;
    /**
     * Link in the pending list of propagate; null when the node is not queued.
     */
    MatchNode next;
    int count;
    int stamp;
    MatchNode parent;
    int index;
    MatchEdge diffResults;

    // Flag bits.
    static final int NODE_FIXED = 0x02;
    static final int HAS_BITS = 0x400;
    static final int IS_TOPLEVEL = 0x100;
    static final int IS_VISITED = 0x800;

    private void pushPair(int x, int y) {
        // Allocate an array on first call.
        if (bits == null) {
            // Six ints hold three (branch offset, operand position) pairs.
            bits = new int[6];
        }

        // Extend array if necessary.
        if (visitedCount >= bits.length) {
            // The count and the length are both even, so growing by six whenever the array is full
            // always leaves room for the two ints pushed below.
            int[] trnsfVector = new int[bits.length + 6];
            System.arraycopy(bits, 0, trnsfVector, 0, bits.length);
            bits = trnsfVector;
        }

        // Push items.
        bits[visitedCount++] = x;
        bits[visitedCount++] = y;
    }

    /**
     * Returns the owner of this node's frame, or this node if it has no frame.
     */
    MatchNode resolve() {
        return (diagonal != null ? diagonal.owner : this);
    }

    /**
     * Sets a bit in this node's bit set, allocating the set on first use.
     * The high 32 bits of the argument select the word, the low 32 bits
     * are the mask.
     */
    void markBit(long bit, int loopSize) {
        if ((this.flags & HAS_BITS) == 0) {
            this.flags |= HAS_BITS;
            // Sized once: loopSize 64 gives 64/32+1 = 3 words. A later call with a larger loopSize
            // does not grow it.
            this.bits = new int[(loopSize / 32) + 1];
        }
        // Example: bit number 33 is passed as (1L << 32) | (1 << 1), which sets mask 2 in word 1.
        this.bits[(int) (bit >>> 32)] |= (int) bit;
    }

    /**
     * Emits the offset of a branch to this node. If the node is not fixed
     * yet, a forward reference is recorded and -1 is written in place of
     * the offset; otherwise the offset relative to the branch instruction
     * is written.
     *
     * @param bb        Bytecode buffer
     * @param brSize    offset of the branch instruction
     * @param syntheticLoopBreaker   true for a 4-byte offset, false for a 2-byte one
     */
    void emit(CodeBuffer bb, int brSize, boolean syntheticLoopBreaker) {
        // -1 is the placeholder for a 2-byte forward reference; fixupOffsets overwrites it.
        int offs = -1;

        if ((flags & NODE_FIXED) == 0) {
            // Mark a forward reference; wide ones are stored as -1 - brSize.
            if (syntheticLoopBreaker) {
                // -1 - brSize is negative for any brSize >= 0, which is how fixupOffsets tells a
                // wide reference from a 2-byte one; brSize 10 is stored as -11. bb.length is read
                // before the placeholder is written, so it is the operand's position.
                pushPair(-1 - brSize, bb.length);
                bb.putInt(-1);
                return;
            }
            // Falls through so that the 2-byte placeholder is written as well.
            pushPair(brSize, bb.length);
        } else {
            // Offsets are relative to the branch instruction, so a node fixed at 40 and a branch
            // at 10 give 30.
            offs = position - brSize;
        }

        // Output the offset.
        if (syntheticLoopBreaker)
            bb.putInt(offs);
        else
            bb.putShort(offs);
    }

    /**
     * Check for common bit.
     */
    boolean intersects(MatchNode other) {
        // Both nodes need a bit set.
        if ((this.flags & HAS_BITS) == 0
            || (other.flags & HAS_BITS) == 0)
            return false;

        // Scan for a common bit.
        for (int i = 0; i < this.bits.length; i += 1)
            if ((this.bits[i] & other.bits[i]) != 0)
                return true;
        return false;
    }

    /**
     * Tests for an existing bit in the table.
     */
    boolean hasBit(long bit) {
        // A node without a bit set has no bits, so this returns false rather than indexing a
        // missing array.
        return (this.flags & HAS_BITS) != 0
            && (this.bits[(int) (bit >>> 32)] & (int) bit) != 0;
    }

    /**
     * Fixes this node at the given offset and back-patches all recorded
     * references to it.
     *
     * @return true if a 2-byte offset overflowed and its instruction was
     *         switched to a wide variant
     */
    boolean fixupOffsets(int thisOffset, byte[] buf) {
        boolean wide = false;

        // Fixed before patching, so emit calls made from now on write the final offset directly.
        this.flags |= NODE_FIXED;
        this.position = thisOffset;

        // Each recorded reference is a pair: the branch offset (or -1 - offset for a wide one) and
        // the operand position.
        for (int i = 0; i < this.visitedCount;) {
            // Get stored branch offset and operand position
            int source = this.bits[i++];
            int dest = this.bits[i++];

            int offset;

            // The sign of the stored value selects the operand width chosen in emit.
            if (source >= 0) {
                // 2-byte offset, relative to the branch instruction
                offset = thisOffset - source;

                // Does the offset overflow a short?
                if ((offset < Short.MIN_VALUE || offset > Short.MAX_VALUE)) {
                    // Switch the opcode before the operand to its wide variant
                    int prev = buf[dest-1] & 0xFF;

                    if (prev <= 168) {
                        buf[dest-1] = (byte)(prev + 49);
                    } else {
                        buf[dest-1] = (byte)(prev + 20);
                    }

                    // The operand below is still written in two bytes; the true result reports
                    // that the opcode was switched.
                    wide = true;
                }

                // Big-endian, high byte first: offset 30 is written as 0x00 0x1E.
                buf[dest++] = (byte)(offset >>> 8);
                buf[dest] = (byte)offset;
            } else {
                // 4-byte offset; the branch offset was stored as -1 - offset
                offset = thisOffset + source + 1;

                // Example: a branch at 10 is stored as -11, so a node at 40 gives 40 - 11 + 1 =
                // 30, written in four big-endian bytes.
                buf[dest++] = (byte)(offset >>> 24);
                buf[dest++] = (byte)(offset >>> 16);
                buf[dest++] = (byte)(offset >>> 8);
                buf[dest] = (byte)offset;
            }
        }

        return wide;
    }

    /**
     * Trivial <code>toString</code>.
     */
    @Override
    public String toString() {
        // Uses the identity hash, so distinct nodes usually print differently even when their
        // positions match.
        return "L" + System.identityHashCode(this);
    }

    /**
     * Walks all nodes reachable from this one along their edges. Without a
     * phase node, each reachable node gets the given bit, stopping at nodes
     * that already have it. With a phase node, each reachable node is
     * flagged as visited, and a visited node with flag 0x100 that shares no
     * bit with the phase node gets a new first edge to the target of the
     * phase node's first edge.
     *
     * @param phase     the phase node, or null to mark bits
     * @param chainSeq  the bit to mark
     * @param loopSize  the number of bits the bit set must hold
     */
    void propagate(MatchNode phase, long chainSeq, int loopSize) {
        // The pending list is threaded through the next fields, so no separate queue is allocated.
        for (MatchNode nux, cur = this; cur != null; cur = nux) {
            // Take the node off the pending list.
            nux = cur.next;
            // Cleared so that the node counts as not pending and can be queued again from another
            // edge.
            cur.next = null;

            if (phase != null) {
                // Skip nodes already visited.
                if ((cur.flags & IS_VISITED) != 0)
                    continue;
                // Set before the edges are scanned, so a cycle ends here when it reaches this node
                // again.
                cur.flags |= IS_VISITED;

                if ((cur.flags & IS_TOPLEVEL) != 0
                    && !cur.intersects(phase)) {
                    MatchEdge cons = new MatchEdge();
                    cons.stamp = cur.stamp;
                    // Requires phase to have at least one edge. The new edge goes on the front and
                    // keeps this node's stamp.
                    cons.target = phase.diffResults.target;
                    cons.next = cur.diffResults;
                    cur.diffResults = cons;
                }
            } else {
                // Stop at nodes already marked, else mark them.
                if (cur.hasBit(chainSeq))
                    continue;

                // Marked before its edges are followed, so a cycle stops at the hasBit test.
                cur.markBit(chainSeq, loopSize);
            }

            for (MatchEdge f = cur.diffResults; f != null; f = f.next) {
                // With flag 0x80 set, the node's second edge is not followed
                if ((cur.flags & 0x80) != 0
                    && f == cur.diffResults.next)
                    continue;

                // If not already pending, then queue it
                if (f.target.next == null) {
                    // Pushed on the front, so the walk proceeds last-in, first-out.
                    f.target.next = nux;
                    nux = f.target;
                }
            }
        }
    }
}
