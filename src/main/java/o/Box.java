/*
 * Models a tree of typed boxes. Each box carries a 32-bit type whose four bytes read as four
 * characters. Leaves hold a ParsableByteArray payload, and containers hold a long value plus leaf
 * and container children in insertion order. Lookups scan only one level of children.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;

abstract class Box {

    public final int type;

    public Box(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return Box.toTypeString(type);
    }

    /**
     * Renders each byte as a char, high byte first, so 0x6D6F6F76 gives "moov".
     */
    public static String toTypeString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF)
                + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /**
     * Keeps the low 24 bits, so 0x01000005 becomes 0x000005.
     */
    public static int getLowBits(int type) {
        return type & 0xFFFFFF;
    }

    /**
     * Returns the top byte, so 0x01000005 gives 1.
     */
    public static int getHighByte(int type) {
        return (type >> 24) & 0xFF;
    }


    static final class LeafBox extends Box {
        public final ParsableByteArray data;

        public LeafBox(int type, ParsableByteArray data) {
            super(type);
            this.data = data;
        }
    }

    static final class ContainerBox extends Box {

        public final List<LeafBox> leaves;
        public final List<ContainerBox> containers;
        public final long value;

        public ContainerBox(int type, long value) {
            super(type);
            this.value = value;
            leaves = new ArrayList<>();
            containers = new ArrayList<>();
        }

        public void addLeaf(LeafBox leaf) {
            leaves.add(leaf);
        }

        public void addContainer(ContainerBox container) {
            containers.add(container);
        }

        /**
         * Linear search that returns the first leaf added with this type, so later duplicates are
         * never returned; it returns null when nothing matches.
         */
        public LeafBox findLeaf(int type) {
            int count = leaves.size();
            for (int i = 0; i < count; i++) {
                LeafBox leaf = leaves.get(i);
                if (leaf.type == type) {
                    return leaf;
                }
            }
            return null;
        }

        /**
         * Follows the same rule for direct child containers: the first match in insertion order,
         * or null.
         */
        public ContainerBox findContainer(int type) {

            int count = containers.size();
            for (int i = 0; i < count; i++) {
                ContainerBox container = containers.get(i);
                if (container.type == type) {
                    return container;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            // Child containers print through this same method, so the whole subtree appears in the
            // output.
            return Box.toTypeString(type) + " leaves: " + Arrays.toString(leaves.toArray())
                    + " containers: " + Arrays.toString(containers.toArray());
        }
    }


}
