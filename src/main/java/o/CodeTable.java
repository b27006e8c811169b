/*
 * Holds several short and int arrays and a Segment array on top of BaseTable's data, exposing each
 * through a plain getter.
 */
package o;

public class CodeTable extends BaseTable {
    /**
     * Nothing in this class assigns these fields, and each getter returns the stored array itself.
     */
    private short[][] codes;
    private int[] offsets;
    private short[] keys;
    private short[][] table;
    private Segment[] segments;
    private short[] values;

    public short[] getKeys() {
        return keys;
    }

    public Segment[] getSegments() {
        return segments;
    }

    public short[] getValues() {
        return values;
    }

    public short[][] getTable() {
        return table;
    }

    public short[][] getCodes() {
        return codes;
    }

    public int[] getOffsets() {
        return offsets;
    }
}
