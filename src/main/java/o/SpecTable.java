/*
 * Fixed spec with ten rows; column indexes up to 8 are 156 wide, and all others are 155.
 */
package o;

final class SpecTable extends BaseSpec {

    SpecTable() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getRowCount() {
        return 10;
    }

    @Override
    public int getColumnWidth(int column) {
        return column <= 8 ? 52 * 3 : 155;
    }
}
