package o;

/**
 * One row of a barcode matrix (BarcodeMatrix): a byte per module, scaled out horizontally.
 */
final class BarcodeRow {
    private final byte[] row;

    BarcodeRow(int width) {
        this.row = new byte[width];
    }

    /** The row with each module repeated scale times. */
    byte[] $values(int scale) {
        byte[] output = new byte[row.length * scale];
        for (int i = 0; i < output.length; i++) {
            output[i] = row[i / scale];
        }
        return output;
    }
}
