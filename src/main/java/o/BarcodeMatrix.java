/*
 * A stack of BarcodeRow rows filled one at a time: advance() moves to the next row and current()
 * returns it, so advance() must come before the first current(). buildGrid then scales every row
 * into a byte grid.
 */
package o;

import java.lang.reflect.Array;

public final class BarcodeMatrix {
    private final BarcodeRow[] cells;
    private int currentIndex;
    private final int rowCount;
    private final int stride;

    BarcodeMatrix(int rowCount, int columns) {
        this.cells = new BarcodeRow[rowCount];
        for(int row = 0; row < rowCount; ++row) {
            // Each row is (columns + 4) * 17 + 1 modules wide, so 2 columns give 103.
            this.cells[row] = new BarcodeRow((columns + 4) * 17 + 1);
        }
        this.stride = columns * 17;
        this.rowCount = rowCount;
        // Starts at -1 so the first advance() lands on row 0.
        this.currentIndex = -1;
    }

    void advance() {
        ++this.currentIndex;
    }

    BarcodeRow current() {
        return this.cells[this.currentIndex];
    }

    public byte[][] buildGrid(int horizontalScale, int verticalScale) {
        byte[][] grid = (byte[][])Array.newInstance(Byte.TYPE, new int[]{this.rowCount * verticalScale, this.stride * horizontalScale});
        int total = this.rowCount * verticalScale;
        for(int index = 0; index < total; ++index) {
            // Each source row fills verticalScale output rows from the bottom up. With 2 rows and
            // a scale of 3, output rows 5, 4 and 3 come from row 0.
            grid[total - index - 1] = this.cells[index / verticalScale].$values(horizontalScale);
        }
        return grid;
    }
}
